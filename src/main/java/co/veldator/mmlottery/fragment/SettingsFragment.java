/*
 * Lets the user choose between the content language codes "my" and "zg" and switch three stored
 * flags, "before", "at" and "after". onCreateView binds the views and restores the controls from
 * saved values. Because the listeners are already attached, those setChecked calls run the
 * handlers, which write the same values back. A language change is stored through SettingsUtils
 * and passes through restartActivity, which shows a restart dialog for every change after the
 * first one per view. Confirming that dialog relaunches the hosting activity with a from_setting
 * extra.
 */
package co.veldator.mmlottery.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseFragment;
import co.veldator.mmlottery.util.Prefs;
import co.veldator.mmlottery.util.SettingsUtils;

public class SettingsFragment extends BaseFragment {

    @Bind(R.id.rbtn_zawgyi)
    RadioButton rbtnZawgyi;

    @Bind(R.id.rbtn_unicode)
    RadioButton rbtnUnicode;

    @Bind(R.id.cb_before)
    CheckBox cbBefore;

    @Bind(R.id.cb_at)
    CheckBox cbAt;

    @Bind(R.id.cb_after)
    CheckBox cbAfter;

    /**
     * True until the first language callback after each onCreateView. That callback comes from
     * onCreateView restoring the saved choice, and it must not raise the restart dialog.
     */
    boolean initial;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    public SettingsFragment(){
        initial = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, rootView);

        // The constructor sets this only once per instance, but a fragment can create its view
        // many times, so it is reset here before the restore below.
        initial = true;
        // Only "my" selects the unicode button; every other stored value selects zawgyi. Either
        // way the matching handler runs, and it silently uses up the initial flag.
        if (SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my")) {
            rbtnUnicode.setChecked(true);
        } else {
            rbtnZawgyi.setChecked(true);
        }

        // The defaults are true for "before" and false for "at" and "after". These branches only
        // ever check a box, so a false value leaves the box as the layout created it.
        if (Prefs.with(getActivity()).getBoolean("before", true)) {
            cbBefore.setChecked(true);
        }

        if (Prefs.with(getActivity()).getBoolean("at", false)) {
            cbAt.setChecked(true);
        }

        if (Prefs.with(getActivity()).getBoolean("after", false)) {
            cbAfter.setChecked(true);
        }

        return rootView;
    }

    @OnCheckedChanged(R.id.rbtn_unicode)
    void CheckUnicode(boolean isChecked) {
        if (isChecked) {
            // The code is stored before restartActivity runs, so a relaunched activity already
            // sees the new language.
            SettingsUtils.getInstance().updateCurrentContentLanguage("my");
            restartActivity();
        }
    }

    @OnCheckedChanged(R.id.rbtn_zawgyi)
    void CheckZawgyi(boolean isChecked) {
        if (isChecked) {
            SettingsUtils.getInstance().updateCurrentContentLanguage("zg");
            restartActivity();
        }
    }

    @OnCheckedChanged(R.id.cb_before)
    void Before(boolean isChecked) {
        // commit writes synchronously, and its success result is ignored. Each key must match the
        // one read in onCreateView.
        Prefs.with(getActivity()).edit().putBoolean("before", isChecked).commit();
    }

    @OnCheckedChanged(R.id.cb_at)
    void At(boolean isChecked) {
        Prefs.with(getActivity()).edit().putBoolean("at", isChecked).commit();
    }

    @OnCheckedChanged(R.id.cb_after)
    void After(boolean isChecked) {
        Prefs.with(getActivity()).edit().putBoolean("after", isChecked).commit();
    }

    /**
     * Every call clears initial, so only the first language change per view is silent.
     */
    void restartActivity() {
        // Example: the view opens with "my", CheckUnicode(true) arrives and skips this block. A
        // later tap on zawgyi then calls CheckZawgyi(true), which shows the dialog.
        if (!initial) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.setting_title_restart));
            builder.setMessage(getResources().getString(R.string.setting_message_restart));
            // Not cancelable, so once the new code is stored the user cannot dismiss the dialog
            // without the restart.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This reuses the intent the activity was launched with, so its original
                    // extras carry over and from_setting is added on top before the activity is
                    // finished and started again.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("from_setting", true);
                    getActivity().finish();
                    startActivity(intent);
                }
            });
            builder.show();
        }
        initial = false;
    }
}
