/*
 * A menu screen of three rows, each opening its own activity. onCreateView inflates the layout and
 * binds the rows, and their click handlers start the where-to-buy, how-to-redeem and terms
 * activities. onDestroyView unbinds, so the fragment drops its row references when its view is
 * torn down.
 */
package co.veldator.mmlottery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.activity.HowToRedeemActivity;
import co.veldator.mmlottery.activity.TermsActivity;
import co.veldator.mmlottery.activity.WhereToBuyActivity;
import co.veldator.mmlottery.base.BaseFragment;

public class RedeemFragment extends BaseFragment {

    @Bind(R.id.llstores)
    LinearLayout llStores;

    @Bind(R.id.llredeem)
    LinearLayout llRedeem;

    @Bind(R.id.llterms)
    LinearLayout llTerms;

    public static RedeemFragment newInstance() {
        RedeemFragment fragment = new RedeemFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_redeem, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.llstores)
    void ticketStores() {
        // Each handler uses an explicit intent with no extras, so the target activity gets no data
        // from this screen.
        Intent stores = new Intent(getActivity(), WhereToBuyActivity.class);
        startActivity(stores);
    }

    @OnClick(R.id.llredeem)
    void ticketRedeem() {
        Intent redeem = new Intent(getActivity(), HowToRedeemActivity.class);
        startActivity(redeem);
    }

    @OnClick(R.id.llterms)
    void ticketTerms() {
        Intent terms = new Intent(getActivity(), TermsActivity.class);
        startActivity(terms);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three row fields are null until the next onCreateView binds them again,
        // so nothing may touch them in between.
        ButterKnife.unbind(this);
    }
}
