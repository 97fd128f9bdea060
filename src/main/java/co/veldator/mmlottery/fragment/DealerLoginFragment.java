/*
 * Runs the dealer's login and password-reset requests from a two-field form and reports problems
 * in a dialog. login checks that both fields are filled. On success it saves the token in Pref,
 * writes the Agent to a private file under Constants.AGENT and posts the Agent on the bus, in that
 * order, so any handler of the event can already read both. forgotPassword needs only the email
 * and shows the service's reply. Both failure paths go through showError, which reads the
 * service's Message from the error body.
 */
package co.veldator.mmlottery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseFragment;
import co.veldator.mmlottery.data.api.RestClient;
import co.veldator.mmlottery.data.model.Agent;
import co.veldator.mmlottery.data.model.Message;
import co.veldator.mmlottery.util.BusProvider;
import co.veldator.mmlottery.util.Constants;
import co.veldator.mmlottery.util.DataUtils;
import co.veldator.mmlottery.util.Pref;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The dealer's login form. A login the service accepts keeps the token and the Agent, then posts
 * the Agent on the bus, where MainActivity swaps in the dealer screen.
 */
public class DealerLoginFragment extends BaseFragment {

    @Bind(R.id.edt_email)
    EditText edtEmail;

    @Bind(R.id.edt_password)
    EditText edtPassword;

    public static DealerLoginFragment newInstance() {
        DealerLoginFragment fragment = new DealerLoginFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer_login, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_login)
    void login() {
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // This is android.text.TextUtils, which is true for null or zero length, so a field
        // holding only spaces passes.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.string_login_empty));
            return;
        }
        RestClient.getInstance().getService().login(email, password, new Callback<Agent>() {
            @Override
            public void success(Agent agent, Response response) {
                Pref.getInstance(getContext()).setAuthToken(agent.getToken());
                DataUtils.WriteObject(getContext(), Constants.AGENT, agent);
                // Otto delivers only to objects registered at this moment, which under
                // BaseActivity means the resumed activity.
                BusProvider.getInstance().post(agent);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error);
            }
        });
    }

    @OnClick(R.id.btn_forgot_password)
    void forgotPassword() {
        String email = edtEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            // Reuses the empty-login message, though only the email is checked here.
            showMessage(getString(R.string.string_login_empty));
            return;
        }
        RestClient.getInstance().getService().forgotPassword(email, new Callback<Message>() {
            @Override
            public void success(Message message, Response response) {
                showMessage(message.message);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error);
            }
        });
    }

    /**
     * Shows the service's validate_message lines, else its message; with no answer at all, that
     * the service could not be reached.
     */
    void showError(RetrofitError error) {
        // getBodyAs gives null when there was no body, as on a network failure, so the first
        // branch covers an unreachable service.
        Message message = (Message) error.getBodyAs(Message.class);
        if (message == null) {
            showMessage(getString(R.string.string_service_unreachable));
        } else if (message.validate_message != null) {
            // Puts each validate_message entry on its own line, so entries "email required" and
            // "password too short" become "email required\npassword too short".
            showMessage(TextUtils.join("\n", message.validate_message));
        } else {
            showMessage(message.message);
        }
    }

    void showMessage(String message) {
        // Needs the fragment to be attached, because the dialog is built on its activity.
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(R.string.string_dialog_button_text)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
