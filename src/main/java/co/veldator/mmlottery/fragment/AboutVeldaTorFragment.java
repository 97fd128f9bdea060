/*
 * Another About page variant, which overrides getText to return R.string.string_about_veldator.
 */
package co.veldator.mmlottery.fragment;

import co.veldator.mmlottery.R;

public class AboutVeldaTorFragment extends AboutFragment {

    public static AboutVeldaTorFragment newInstance() {
        AboutVeldaTorFragment fragment = new AboutVeldaTorFragment();
        return fragment;
    }

    @Override
    int getText() {
        return R.string.string_about_veldator;
    }
}
