/*
 * Connects the views of the home layout to the fields and click handlers of a HomeFragment. bind
 * finds each view by id in the source, casts it to the field's type and stores it on the target.
 * On five of those views it also attaches a click listener that calls a handler on the target.
 * unbind sets the same fields back to null, so the fragment must call bind after inflating its
 * layout and before any field or handler is used.
 */
package co.veldator.mmlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.veldator.mmlottery.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each click listener is attached right after its
   * lookup and before the variable moves to the next view. The third argument of each find or cast
   * call is only the description used in the error if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_download_lottery_checker, "field 'download' and method 'download'");
    target.download = finder.castView(view, R.id.btn_download_lottery_checker, "field 'download'");
    // DebouncingOnClickListener merges rapid repeated taps so the handler runs once. download is
    // the only handler that receives the tapped view; the others take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.download(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_times, "field 'spinnerTimes'");
    target.spinnerTimes = finder.castView(view, R.id.spinner_times, "field 'spinnerTimes'");
    view = finder.findRequiredView(source, R.id.pg_state, "field 'pgState'");
    target.pgState = finder.castView(view, R.id.pg_state, "field 'pgState'");
    view = finder.findRequiredView(source, R.id.container_times, "field 'containerTimes'");
    target.containerTimes = finder.castView(view, R.id.container_times, "field 'containerTimes'");
    view = finder.findRequiredView(source, R.id.spinner_alphabet, "field 'spinnerAlphabet'");
    target.spinnerAlphabet = finder.castView(view, R.id.spinner_alphabet, "field 'spinnerAlphabet'");
    view = finder.findRequiredView(source, R.id.container_alphabet, "field 'containerAlphabet'");
    target.containerAlphabet = finder.castView(view, R.id.container_alphabet, "field 'containerAlphabet'");
    view = finder.findRequiredView(source, R.id.spinner_alphabet_from, "field 'spinnerAlphabetFrom'");
    target.spinnerAlphabetFrom = finder.castView(view, R.id.spinner_alphabet_from, "field 'spinnerAlphabetFrom'");
    view = finder.findRequiredView(source, R.id.container_alphabet_from, "field 'containerAlphabetFrom'");
    target.containerAlphabetFrom = finder.castView(view, R.id.container_alphabet_from, "field 'containerAlphabetFrom'");
    view = finder.findRequiredView(source, R.id.spinner_alphabet_to, "field 'spinnerAlphabetTo'");
    target.spinnerAlphabetTo = finder.castView(view, R.id.spinner_alphabet_to, "field 'spinnerAlphabetTo'");
    view = finder.findRequiredView(source, R.id.container_alphabet_to, "field 'containerAlphabetTo'");
    target.containerAlphabetTo = finder.castView(view, R.id.container_alphabet_to, "field 'containerAlphabetTo'");
    view = finder.findRequiredView(source, R.id.txt_lotterynumber, "field 'txtLotterynumber'");
    target.txtLotterynumber = finder.castView(view, R.id.txt_lotterynumber, "field 'txtLotterynumber'");
    view = finder.findRequiredView(source, R.id.txt_lotterynumber_from, "field 'txtLotterynumberFrom'");
    target.txtLotterynumberFrom = finder.castView(view, R.id.txt_lotterynumber_from, "field 'txtLotterynumberFrom'");
    view = finder.findRequiredView(source, R.id.txt_lotterynumber_to, "field 'txtLotterynumberTo'");
    target.txtLotterynumberTo = finder.castView(view, R.id.txt_lotterynumber_to, "field 'txtLotterynumberTo'");
    view = finder.findRequiredView(source, R.id.txt_check_by_individual_ticket, "field 'txtCheckByIndividualTicket' and method 'CheckIndividual'");
    target.txtCheckByIndividualTicket = finder.castView(view, R.id.txt_check_by_individual_ticket, "field 'txtCheckByIndividualTicket'");
    // Each of the three mode tabs is both a stored field and a click source, and its click sets
    // the fragment's check mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckIndividual();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_check_by_different_number, "field 'txtCheckByDifferentNumber' and method 'CheckDiffNumber'");
    target.txtCheckByDifferentNumber = finder.castView(view, R.id.txt_check_by_different_number, "field 'txtCheckByDifferentNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckDiffNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_check_by_different_alpha, "field 'txtCheckByDifferentAlpha' and method 'CheckDiffAlpha'");
    target.txtCheckByDifferentAlpha = finder.castView(view, R.id.txt_check_by_different_alpha, "field 'txtCheckByDifferentAlpha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckDiffAlpha();
      }
    });
    // A tap starts a network check through CheckNumber, so the debouncing here helps keep a double
    // tap from sending the request twice.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'CheckNumber'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls exactly the eighteen fields that bind set. After this, fragment code that reads a view
   * must first check the field or getView(), which is what the fragment's network callbacks do.
   */
  @Override public void unbind(T target) {
    target.download = null;
    target.spinnerTimes = null;
    target.pgState = null;
    target.containerTimes = null;
    target.spinnerAlphabet = null;
    target.containerAlphabet = null;
    target.spinnerAlphabetFrom = null;
    target.containerAlphabetFrom = null;
    target.spinnerAlphabetTo = null;
    target.containerAlphabetTo = null;
    target.txtLotterynumber = null;
    target.txtLotterynumberFrom = null;
    target.txtLotterynumberTo = null;
    target.txtCheckByIndividualTicket = null;
    target.txtCheckByDifferentNumber = null;
    target.txtCheckByDifferentAlpha = null;
    target.btnCheck = null;
    target.progressBar = null;
  }
}
