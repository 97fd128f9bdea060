/*
 * Inflates a single text page and fills it with the string resource that getText returns;
 * subclasses change only that id. getText is package-private, so an override must be in this
 * package to take effect.
 */
package co.veldator.mmlottery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseFragment;

/**
 * Shows a page of text; the other About screens differ only in the text they give.
 */
public class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    /**
     * Returns a string resource id, not text; setText(int) looks it up.
     */
    int getText() {
        return R.string.string_about;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) rootView.findViewById(R.id.txt_about)).setText(getText());
        return rootView;
    }
}
