/*
 * Fills WinnerActivity's toolbar, prize text and number text fields from the source through
 * ButterKnife's finder; every lookup is required, so a layout lacking any of the three ids fails
 * at bind time, and unbind nulls all three.
 */
package co.veldator.mmlottery.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class WinnerActivity$$ViewBinder<T extends WinnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string uses the field name mToolbar, not the id name.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_prize, "field 'txtPrize'");
    target.txtPrize = finder.castView(view, R.id.txt_prize, "field 'txtPrize'");
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = finder.castView(view, R.id.txt_number, "field 'txtNumber'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.txtPrize = null;
    target.txtNumber = null;
  }
}
