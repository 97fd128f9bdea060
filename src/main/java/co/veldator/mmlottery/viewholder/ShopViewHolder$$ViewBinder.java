/*
 * Assigns the tv_address and tv_id TextViews of a shop row to the holder's address and id fields;
 * findRequiredView fails if either view is absent. unbind clears both fields.
 */
package co.veldator.mmlottery.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class ShopViewHolder$$ViewBinder<T extends ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'id'");
    target.id = finder.castView(view, R.id.tv_id, "field 'id'");
  }

  @Override public void unbind(T target) {
    target.address = null;
    target.id = null;
  }
}
