/*
 * Wires two required views from the source into WhereToBuyActivity, the toolbar and the
 * txtwheretobuy text view, each found and cast through ButterKnife's finder, which fails if a view
 * is missing; unbind clears both fields.
 */
package co.veldator.mmlottery.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class WhereToBuyActivity$$ViewBinder<T extends WhereToBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description string names the target field for error messages, hence txtWhereToBuy
    // despite the id txtwheretobuy.
    view = finder.findRequiredView(source, R.id.txtwheretobuy, "field 'txtWhereToBuy'");
    target.txtWhereToBuy = finder.castView(view, R.id.txtwheretobuy, "field 'txtWhereToBuy'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.txtWhereToBuy = null;
  }
}
