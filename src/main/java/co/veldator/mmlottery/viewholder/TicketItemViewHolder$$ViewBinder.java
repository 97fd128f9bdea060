/*
 * Assigns the txt_prize and txt_number TextViews of a ticket row to txtPrize and txtNumber; unbind
 * sets both back to null.
 */
package co.veldator.mmlottery.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.veldator.mmlottery.R;

public class TicketItemViewHolder$$ViewBinder<T extends TicketItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.txt_prize, "field 'txtPrize'");
    target.txtPrize = finder.castView(view, R.id.txt_prize, "field 'txtPrize'");
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = finder.castView(view, R.id.txt_number, "field 'txtNumber'");
  }

  @Override public void unbind(T target) {
    target.txtPrize = null;
    target.txtNumber = null;
  }
}
