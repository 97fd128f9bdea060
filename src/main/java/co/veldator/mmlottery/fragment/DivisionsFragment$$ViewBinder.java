/*
 * Connects a DivisionsFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the matching target field, and attaches debouncing click listeners that send taps
 * on the retry, hotline and contact views to the fragment's retry, call and contactUs methods.
 * unbind clears the four view fields again, so bind must run before any of those fields are read.
 */
package co.veldator.mmlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class DivisionsFragment$$ViewBinder<T extends co.veldator.mmlottery.fragment.DivisionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.pg_bar, "field 'pgBar'");
    target.pgBar = finder.castView(view, R.id.pg_bar, "field 'pgBar'");
    view = finder.findRequiredView(source, R.id.retry, "field 'retry' and method 'retry'");
    target.retry = finder.castView(view, R.id.retry, "field 'retry'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap on retry starts one
    // load rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hotline, "field 'btnHotline' and method 'call'");
    target.btnHotline = finder.castView(view, R.id.btn_hotline, "field 'btnHotline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    // The contact button only gets a listener and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_contact, "method 'contactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactUs();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.pgBar = null;
    target.retry = null;
    target.btnHotline = null;
  }
}
