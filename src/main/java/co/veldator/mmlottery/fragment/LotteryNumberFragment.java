/*
 * Declares a dialog fragment with no members of its own, so it has only DialogFragment's inherited
 * behaviour.
 */
package co.veldator.mmlottery.fragment;

import android.app.DialogFragment;

public class LotteryNumberFragment extends DialogFragment {

}
