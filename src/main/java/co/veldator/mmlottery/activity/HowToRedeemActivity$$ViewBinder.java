/*
 * Looks up the toolbar for HowToRedeemActivity, failing with the quoted description if it is
 * missing or not a Toolbar, and clears the field again on unbind.
 */
package co.veldator.mmlottery.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class HowToRedeemActivity$$ViewBinder<T extends HowToRedeemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
