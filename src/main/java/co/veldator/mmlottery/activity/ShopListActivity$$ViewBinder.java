/*
 * Connects ShopListActivity's four @Bind fields to their views and the retry button's click to
 * retry(View). Each lookup fails with its quoted description if the id is missing or the view has
 * the wrong type. unbind nulls all four fields so the activity no longer references the views.
 */
package co.veldator.mmlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerShops, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recyclerShops, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.pg_bar, "field 'pgBar'");
    target.pgBar = finder.castView(view, R.id.pg_bar, "field 'pgBar'");
    // One lookup serves both the retry field and its click handler, which passes on the clicked
    // view.
    view = finder.findRequiredView(source, R.id.retry, "field 'retry' and method 'retry'");
    target.retry = finder.castView(view, R.id.retry, "field 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.pgBar = null;
    target.retry = null;
    target.toolbar = null;
  }
}
