/*
 * Connects FontsActivity's two buttons to its handlers: a click on check_uni calls CheckUnicode
 * and a click on check_zawgyi calls CheckZawgyi. The bind runs from ButterKnife.bind in
 * FontsActivity.onCreate, after setContentView, so both ids must exist in that layout.
 */
package co.veldator.mmlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class FontsActivity$$ViewBinder<T extends FontsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent.
    view = finder.findRequiredView(source, R.id.check_uni, "method 'CheckUnicode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckUnicode();
      }
    });
    view = finder.findRequiredView(source, R.id.check_zawgyi, "method 'CheckZawgyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckZawgyi();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
