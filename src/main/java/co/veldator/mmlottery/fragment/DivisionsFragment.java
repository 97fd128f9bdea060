/*
 * Shows a list of divisions loaded through RestClient, and offers a hotline call and an email
 * contact form. onCreateView binds the views, sets up the RecyclerView with a DivisionsAdapter,
 * renders the hotline label from HTML and then starts loadDivisions. The asynchronous callback
 * switches between progress, list and retry states and gives a non-empty result to the adapter. A
 * hotline tap either dials at once or asks for CALL_PHONE and finishes in
 * onRequestPermissionsResult. contactUs validates a form dialog and passes its text to sendMail,
 * which opens an email chooser.
 */
package co.veldator.mmlottery.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.adapter.DivisionsAdapter;
import co.veldator.mmlottery.base.BaseFragment;
import co.veldator.mmlottery.data.api.RestClient;
import co.veldator.mmlottery.data.model.Divisions;
import co.veldator.mmlottery.util.DividerItemDecoration;

import com.apkfuns.logutils.LogUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DivisionsFragment extends BaseFragment {
    /**
     * Created in onCreateView and shared with the load callback, which fills it through
     * setDivisions.
     */
    private DivisionsAdapter adapter;

    /**
     * Links the request made in call to the branch in onRequestPermissionsResult; both must use
     * this same value or the result is ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 123;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.pg_bar)
    ProgressBar pgBar;
    @Bind(R.id.retry)
    Button retry;
    @Bind(R.id.btn_hotline)
    TextView btnHotline;


    public static DivisionsFragment newInstance() {
        DivisionsFragment fragment = new DivisionsFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_divisions, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter must exist before loadDivisions runs, because the success callback writes
        // into it.
        adapter = new DivisionsAdapter(getContext());
        AddingDivisionAdapter(adapter);

        // The string resource is parsed as HTML, so any markup in it is shown as styled text
        // rather than as raw tags.
        btnHotline.setText(Html.fromHtml(getResources().getString(R.string.string_contact_hotline)));

        // Runs on every view creation, so coming back to this fragment fetches the divisions
        // again.
        loadDivisions();

        return view;
    }

    /**
     * Adds divider lines, turns off nested scrolling so an enclosing scroll container drives the
     * scrolling, declares a fixed size so content changes skip a relayout of the RecyclerView
     * itself, then attaches the given adapter.
     */
    public void AddingDivisionAdapter(DivisionsAdapter divisionsAdapter) {
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(divisionsAdapter);
    }

    /**
     * Puts the screen into its loading state, with only the progress bar visible; INVISIBLE keeps
     * the hidden views' layout space, so nothing shifts when they reappear.
     */
    private void loadDivisions() {
        pgBar.setVisibility(View.VISIBLE);
        retry.setVisibility(View.INVISIBLE);
        recycler.setVisibility(View.INVISIBLE);

        // On Android, Retrofit 1 delivers this callback on the main thread, which is why both
        // branches change views directly.
        RestClient.getInstance().getService().getStateDivision(new Callback<List<Divisions>>() {
            @Override
            public void success(List<Divisions> shops, Response response) {
                // An empty result is treated like a failure. For example, a response of [] gives a
                // size of 0, so retry is shown and the spinner and list are hidden.
                if (shops.size() == 0) {
                    showError();

                    pgBar.setVisibility(View.INVISIBLE);
                    recycler.setVisibility(View.INVISIBLE);
                } else {
                    // Only a non-empty result leaves the loading state with the list visible and
                    // filled.
                    pgBar.setVisibility(View.INVISIBLE);
                    recycler.setVisibility(View.VISIBLE);
                    adapter.setDivisions(shops);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The error is logged, then the screen ends in the same retry state as an empty
                // result.
                LogUtils.e(error.getMessage());
                showError();

                pgBar.setVisibility(View.INVISIBLE);
                recycler.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Shows the retry button only; each caller hides the progress bar and the list itself.
     */
    private void showError() {
        retry.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.retry)
    void retry(View view) {
        // Runs the full load again, which hides retry until the new result arrives.
        loadDivisions();
    }

    @OnClick(R.id.btn_hotline)
    void call(View view) {
        // ACTION_CALL dials with no confirmation step, so it needs CALL_PHONE at the moment
        // startActivity runs.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "0900000000");
        intent.setData(data);

        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        // Granted dials now. Denied asks the user, and the call then continues in
        // onRequestPermissionsResult, not here.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else if (permissionCheck == PackageManager.PERMISSION_DENIED) { //Permission is not granted
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // grantResults is empty when the permission request is interrupted, so the length
                // check turns that case into the refusal dialog instead of an index error.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This builds the same intent as call; the number must be kept the same in
                    // both places.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + "0900000000");
                    intent.setData(data);

                    startActivity(intent);
                } else {
                    // The dialog only explains why no call was placed; its button simply dismisses
                    // it.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("Cannot make a call without call permission granted")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alertDialog.show();
                }

                break;
            }
        }
    }

    @OnClick(R.id.btn_contact)
    void contactUs() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The form has its own send button rather than a dialog button, so invalid input leaves
        // the dialog open and only a valid send dismisses it.
        View emailForm = inflater.inflate(R.layout.dialog_email_form, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(emailForm)
                .create();

        final EditText eSubject = (EditText) emailForm.findViewById(R.id.edt_subject);
        final EditText eMessage = (EditText) emailForm.findViewById(R.id.edt_text);
        final EditText ePhone = (EditText) emailForm.findViewById(R.id.edt_phone_number);
        final EditText eName = (EditText) emailForm.findViewById(R.id.edt_name);

        Button send = (Button) emailForm.findViewById(R.id.btn_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = eSubject.getText().toString();
                String message = eMessage.getText().toString();
                String phone = ePhone.getText().toString();
                String name = eName.getText().toString();

                // The fields are checked in the order subject, message, phone, name, and the first
                // empty one stops with a toast. For example, subject "Hi" with an empty message
                // shows "Message is empty" and sends nothing. Whitespace-only text counts as
                // filled.
                if (TextUtils.isEmpty(subject)) {
                    Toast.makeText(getContext(), "Subject is empty", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(message)) {
                    Toast.makeText(getContext(), "Message is empty", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "Phone number is empty", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "Your name is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // With name "Aye" and phone "09123", the body becomes "Name : Aye\nPhone
                    // number : 09123\n\n" followed by the message.
                    String msg = "Name : " + name + "\nPhone number : " + phone;
                    msg += "\n\n" + message;

                    sendMail(subject, msg);

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }

    /**
     * Builds a plain-text ACTION_SEND with a single recipient, the subject and the body as extras,
     * and lets the user pick the app that sends it.
     */
    private void sendMail(String subject, String message) {
        String email = "support@mail.example";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);


        try {
            // startActivity returns once the chooser is launched, so the log line runs before
            // anything has been sent.
            startActivity(Intent.createChooser(emailIntent, "Send mail"));
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            // Reached when no activity can take the intent; the user gets a toast instead of a
            // crash.
            Toast.makeText(getActivity(),
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
