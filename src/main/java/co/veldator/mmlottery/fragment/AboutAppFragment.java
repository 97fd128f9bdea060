/*
 * The About page variant that shows the app description, chosen by overriding getText.
 */
package co.veldator.mmlottery.fragment;

import co.veldator.mmlottery.R;

public class AboutAppFragment extends AboutFragment {

    public static AboutAppFragment newInstance() {
        AboutAppFragment fragment = new AboutAppFragment();
        return fragment;
    }

    @Override
    int getText() {
        return R.string.string_about_app;
    }
}
