/*
 * Attaches a RedeemFragment to its layout. bind finds each of three required rows by id, stores it
 * in the matching target field, and sets a debouncing click listener that calls ticketStores,
 * ticketRedeem or ticketTerms. unbind nulls the same three fields.
 */
package co.veldator.mmlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class RedeemFragment$$ViewBinder<T extends co.veldator.mmlottery.fragment.RedeemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing id is reported in
    // terms of what depends on it.
    view = finder.findRequiredView(source, R.id.llstores, "field 'llStores' and method 'ticketStores'");
    target.llStores = finder.castView(view, R.id.llstores, "field 'llStores'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketStores();
      }
    });
    view = finder.findRequiredView(source, R.id.llredeem, "field 'llRedeem' and method 'ticketRedeem'");
    target.llRedeem = finder.castView(view, R.id.llredeem, "field 'llRedeem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketRedeem();
      }
    });
    view = finder.findRequiredView(source, R.id.llterms, "field 'llTerms' and method 'ticketTerms'");
    target.llTerms = finder.castView(view, R.id.llterms, "field 'llTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketTerms();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llStores = null;
    target.llRedeem = null;
    target.llTerms = null;
  }
}
