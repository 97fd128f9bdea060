/*
 * Wires a DivisionViewHolder to its row layout. It assigns the shop_name TextView to divisionName
 * and makes taps on layout_division call showShopList.
 */
package co.veldator.mmlottery.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class DivisionViewHolder$$ViewBinder<T extends DivisionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'divisionName'");
    target.divisionName = finder.castView(view, R.id.shop_name, "field 'divisionName'");
    view = finder.findRequiredView(source, R.id.layout_division, "method 'showShopList'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a rapid double tap runs showShopList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showShopList();
      }
    });
  }

  /**
   * Only the field is cleared here; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.divisionName = null;
  }
}
