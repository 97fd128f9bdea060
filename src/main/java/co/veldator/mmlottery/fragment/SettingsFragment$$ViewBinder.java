/*
 * Wires a SettingsFragment to its settings layout. Each of two radio buttons and three check boxes
 * is stored in its target field, cast to CompoundButton, and given a checked-change listener. The
 * listener forwards only the new checked state to CheckZawgyi, CheckUnicode, Before, At or After.
 * unbind clears all five fields.
 */
package co.veldator.mmlottery.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class SettingsFragment$$ViewBinder<T extends co.veldator.mmlottery.fragment.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rbtn_zawgyi, "field 'rbtnZawgyi' and method 'CheckZawgyi'");
    target.rbtnZawgyi = finder.castView(view, R.id.rbtn_zawgyi, "field 'rbtnZawgyi'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The button argument is dropped and only the checked state is passed on, so both checking
        // and unchecking reach the handler.
        target.CheckZawgyi(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_unicode, "field 'rbtnUnicode' and method 'CheckUnicode'");
    target.rbtnUnicode = finder.castView(view, R.id.rbtn_unicode, "field 'rbtnUnicode'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.CheckUnicode(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_before, "field 'cbBefore' and method 'Before'");
    target.cbBefore = finder.castView(view, R.id.cb_before, "field 'cbBefore'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.Before(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_at, "field 'cbAt' and method 'At'");
    target.cbAt = finder.castView(view, R.id.cb_at, "field 'cbAt'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.At(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_after, "field 'cbAfter' and method 'After'");
    target.cbAfter = finder.castView(view, R.id.cb_after, "field 'cbAfter'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.After(p1);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rbtnZawgyi = null;
    target.rbtnUnicode = null;
    target.cbBefore = null;
    target.cbAt = null;
    target.cbAfter = null;
  }
}
