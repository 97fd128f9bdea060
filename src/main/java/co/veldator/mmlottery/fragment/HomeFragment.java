/*
 * Screen for checking lottery tickets against results from a server. onCreateView inflates and
 * binds the views, starts loading the draw times into spinnerTimes, and shows the inputs of the
 * current check mode. The three mode tabs share selectedType: a tap sets it, and UpdateUI shows
 * only that mode's inputs. The check button validates, locks the inputs and calls the matching
 * service method, and each reply unlocks them through CheckSuccessful, CheckNotWin or CheckError,
 * opening WinnerActivity or TicketListActivity on a win. A separate button asks DownloadManager to
 * fetch the result file of the selected draw.
 */
package co.veldator.mmlottery.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.activity.TicketListActivity;
import co.veldator.mmlottery.activity.WinnerActivity;
import co.veldator.mmlottery.base.BaseFragment;
import co.veldator.mmlottery.data.api.LotteryAPI;
import co.veldator.mmlottery.data.api.RestClient;
import co.veldator.mmlottery.data.model.LotteryTime;
import co.veldator.mmlottery.data.model.Numbers;
import co.veldator.mmlottery.data.service.LotteryService;
import co.veldator.mmlottery.util.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Screen state is the bound views plus selectedType and lottery_times; only lottery_times and the
 * views are rebuilt in onCreateView.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Takes no arguments, and the fragment reads nothing from a bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Set in onActivityCreated, then read by the times callback, which builds the adapter, and by
     * download, which looks up DownloadManager.
     */
    private Context context;

    @Bind(R.id.btn_download_lottery_checker)
    ImageButton download;

    @Bind(R.id.spinner_times)
    Spinner spinnerTimes;

    @Bind(R.id.pg_state)
    ProgressBar pgState;

    @Bind(R.id.container_times)
    RelativeLayout containerTimes;

    @Bind(R.id.spinner_alphabet)
    Spinner spinnerAlphabet;

    @Bind(R.id.container_alphabet)
    RelativeLayout containerAlphabet;

    @Bind(R.id.spinner_alphabet_from)
    Spinner spinnerAlphabetFrom;

    @Bind(R.id.container_alphabet_from)
    RelativeLayout containerAlphabetFrom;

    @Bind(R.id.spinner_alphabet_to)
    Spinner spinnerAlphabetTo;

    @Bind(R.id.container_alphabet_to)
    RelativeLayout containerAlphabetTo;

    @Bind(R.id.txt_lotterynumber)
    EditText txtLotterynumber;

    @Bind(R.id.txt_lotterynumber_from)
    EditText txtLotterynumberFrom;

    @Bind(R.id.txt_lotterynumber_to)
    EditText txtLotterynumberTo;

    @Bind(R.id.txt_check_by_individual_ticket)
    TextView txtCheckByIndividualTicket;

    @Bind(R.id.txt_check_by_different_number)
    TextView txtCheckByDifferentNumber;

    @Bind(R.id.txt_check_by_different_alpha)
    TextView txtCheckByDifferentAlpha;

    @Bind(R.id.btn_check)
    TextView btnCheck;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * CheckNumber indexes this by the positions of all three alphabet spinners, so its order must
     * match their entries.
     */
    String[] data_alphabet;

    String[] data_number;

    String[] data_times;

    /**
     * Position i of spinnerTimes maps to index i here, because both are built from the same
     * reversed list.
     */
    List<LotteryTime> lottery_times;

    LotteryService lotteryService;

    /**
     * Not reset when the view is recreated, so setUI redraws whatever mode the instance last held.
     */
    int selectedType = 1; // 1=individual,2=different number,3=different alphabet
    /**
     * Draw name of the last download, used to title the download request.
     */
    private String time;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept so later callbacks can build adapters and get system services without calling
        // getActivity() again.
        context = getActivity();
        LogUtils.i(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays empty until the times request succeeds. CheckNumber and download index it by the
        // spinner position: CheckNumber waits for the adapter, and download is shown only with it.
        lottery_times = new ArrayList<>();

        data_times = getResources().getStringArray(R.array.times);
        data_alphabet = getResources().getStringArray(R.array.characters);
        data_number = getResources().getStringArray(R.array.numbers);

        // Used by the three ticket checks; the draw times are loaded through RestClient's service
        // instead.
        lotteryService = new LotteryAPI().setUpService();

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before addLotteryTimes and setUI, since both touch the bound fields.
        ButterKnife.bind(this, rootView);

        // Asynchronous. The spinner is filled and shown only on success; on failure pgState is
        // hidden and a snackbar offers RETRY.
        addLotteryTimes();
        setUI();

        return rootView;
    }


    /**
     * Moves the times spinner and the three alphabet spinners to their first entry, then redraws
     * the inputs for selectedType.
     */
    void setUI() {
        spinnerTimes.setSelection(0);
        spinnerAlphabet.setSelection(0);
        spinnerAlphabetFrom.setSelection(0);
        spinnerAlphabetTo.setSelection(0);

        UpdateUI();
    }

    /**
     * Starts from a state where every mode input is hidden and every tab is unselected, then shows
     * and highlights only those of selectedType. Because of that reset, switching modes needs no
     * knowledge of what was shown before. Mode 1 shows one alphabet and one number, mode 2 one
     * alphabet and a from/to number pair, mode 3 a from/to alphabet pair and one number.
     */
    void UpdateUI() {
        //clear everything
        containerAlphabet.setVisibility(View.GONE);
        containerAlphabetFrom.setVisibility(View.GONE);
        containerAlphabetTo.setVisibility(View.GONE);
        txtLotterynumber.setVisibility(View.GONE);
        txtLotterynumberFrom.setVisibility(View.GONE);
        txtLotterynumberTo.setVisibility(View.GONE);
        txtCheckByDifferentAlpha.setBackgroundResource(R.drawable.bg_unselected);
        txtCheckByDifferentNumber.setBackgroundResource(R.drawable.bg_unselected);
        txtCheckByIndividualTicket.setBackgroundResource(R.drawable.bg_unselected);
        txtCheckByDifferentAlpha.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        txtCheckByDifferentNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        txtCheckByIndividualTicket.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));

        //show stuff depend on the selection
        switch (selectedType) {
            case 1:
                containerAlphabet.setVisibility(View.VISIBLE);
                txtLotterynumber.setVisibility(View.VISIBLE);
                // Hides the keyboard once the text is longer than five characters; typing the
                // sixth digit of "123456" triggers it.
                txtLotterynumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 5)
                            TextUtils.hideSoftKeyboard(getActivity());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                txtCheckByIndividualTicket.setBackgroundResource(R.drawable.bg_selected);
                txtCheckByIndividualTicket.setTextColor(Color.WHITE);
                // Only mode 1 also sets the text of its tab here.
                txtCheckByIndividualTicket.setText(R.string.string_lottery_by_individual_ticket);
                break;
            case 2:
                containerAlphabet.setVisibility(View.VISIBLE);
                txtLotterynumberFrom.setVisibility(View.VISIBLE);
                txtLotterynumberTo.setVisibility(View.VISIBLE);
                // Both range fields get the same six-character keyboard rule as the single number
                // field.
                txtLotterynumberFrom.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 5)
                            TextUtils.hideSoftKeyboard(getActivity());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                txtLotterynumberTo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 5)
                            TextUtils.hideSoftKeyboard(getActivity());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                txtCheckByDifferentNumber.setBackgroundResource(R.drawable.bg_selected);
                txtCheckByDifferentNumber.setTextColor(Color.WHITE);
                break;
            case 3:
                containerAlphabetFrom.setVisibility(View.VISIBLE);
                containerAlphabetTo.setVisibility(View.VISIBLE);
                txtLotterynumber.setVisibility(View.VISIBLE);
                txtLotterynumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 5)
                            TextUtils.hideSoftKeyboard(getActivity());

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                txtCheckByDifferentAlpha.setBackgroundResource(R.drawable.bg_selected);
                txtCheckByDifferentAlpha.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Checks only that the fields the current mode sends are non-empty; their content is not
     * checked. In mode 2 an empty From field shows the dialog and skips the To check, so at most
     * one dialog appears per tap.
     */
    boolean valid() {
        boolean isOk = true;
        switch (selectedType) {
            case 1:
                if (android.text.TextUtils.isEmpty(txtLotterynumber.getText())) {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.string_dialog_title)
                            .content(R.string.string_dialog_message)
                            .positiveText(R.string.string_dialog_button_text)
                            .show();
                    isOk = false;
                }
                break;
            case 2:
                if (android.text.TextUtils.isEmpty(txtLotterynumberFrom.getText())) {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.string_dialog_title)
                            .content(R.string.string_dialog_message)
                            .positiveText(R.string.string_dialog_button_text)
                            .show();
                    isOk = false;
                } else if (android.text.TextUtils.isEmpty(txtLotterynumberTo.getText())) {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.string_dialog_title)
                            .content(R.string.string_dialog_message)
                            .positiveText(R.string.string_dialog_button_text)
                            .show();
                    isOk = false;
                }
                break;
            case 3:
                if (android.text.TextUtils.isEmpty(txtLotterynumber.getText())) {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.string_dialog_title)
                            .content(R.string.string_dialog_message)
                            .positiveText(R.string.string_dialog_button_text)
                            .show();
                    isOk = false;
                }
                break;
        }
        return isOk;
    }

    /**
     * Mode switches change only the visible inputs; field text already typed is kept.
     */
    @OnClick(R.id.txt_check_by_individual_ticket)
    void CheckIndividual() {
        selectedType = 1;
        UpdateUI();
    }

    @OnClick(R.id.txt_check_by_different_number)
    void CheckDiffNumber() {
        selectedType = 2;
        UpdateUI();
    }

    @OnClick(R.id.txt_check_by_different_alpha)
    void CheckDiffAlpha() {
        selectedType = 3;
        UpdateUI();
    }

    /**
     * Runs in a fixed order: validate, lock the shared controls and show the progress bar, read
     * every input, send the request, then clear the sent fields. Because && short-circuits,
     * valid() and its dialog are skipped while the spinner has no selection.
     */
    @OnClick({R.id.btn_check})
    void CheckNumber() {
        // No time is selected until the times have loaded.
        if (spinnerTimes.getSelectedItemPosition() >= 0 && valid()) {
            //disable everything show loading until call back
            spinnerTimes.setEnabled(false);
            txtCheckByDifferentAlpha
                    .setEnabled(false);
            txtCheckByDifferentNumber
                    .setEnabled(false);
            txtCheckByIndividualTicket
                    .setEnabled(false);
            btnCheck.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // The draw id is turned into text by concatenation, so an id of 12 is sent as "12".
            String time = lottery_times.get(spinnerTimes.getSelectedItemPosition()).getId() + "";
            // All three alphabet values are read in every mode, but each check call sends only the
            // ones its mode uses.
            String alphabet = data_alphabet[spinnerAlphabet.getSelectedItemPosition()];
            String alphabetFrom = data_alphabet[spinnerAlphabetFrom.getSelectedItemPosition()];
            String alphabetTo = data_alphabet[spinnerAlphabetTo.getSelectedItemPosition()];
            String lotteryNumber = txtLotterynumber.getText().toString();
            String lotteryNumberFrom = txtLotterynumberFrom.getText().toString();
            String lotteryNumberTo = txtLotterynumberTo.getText().toString();

            switch (selectedType) {
                case 1:
                    CheckIndividual(time, alphabet, lotteryNumber);
                    // Cleared as soon as the call is queued, not when the reply comes, because the
                    // request already holds its own copy of the number.
                    txtLotterynumber.setText("");
                    break;
                case 2:
                    CheckDiffNumber(time, alphabet, lotteryNumberFrom, lotteryNumberTo);
                    txtLotterynumberFrom.setText("");
                    txtLotterynumberTo.setText("");
                    break;
                case 3:
                    CheckDiffAlphabet(time, alphabetFrom, alphabetTo, lotteryNumber);
                    txtLotterynumber.setText("");
                    break;
            }

        }
    }

    /*====================================================================================================
    ===================================CALL BACK===================================
    ====================================================================================================*/
    //Call the Retrofit service for Individual result check
    void CheckIndividual(String time, String alphabet, String number) {
        // Locks the inputs of this mode on top of the shared lock from CheckNumber. Every one of
        // the three outcome methods unlocks all of them.
        spinnerAlphabet.setEnabled(false);
        txtLotterynumber.setEnabled(false);

        lotteryService.CheckIndividual(time, alphabet, number, new Callback<Numbers>() {
            @Override
            public void success(Numbers numbers, Response response) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                // For a single ticket, a null full number means no win; otherwise the result is
                // handed to WinnerActivity under the "numbers" key.
                if (numbers.getFullNumber() == null) {
                    CheckNotWin();
                } else {
                    CheckSuccessful();
                    LogUtils.i(numbers);
                    //show the number to winner page
                    Intent winner = new Intent(getActivity(), WinnerActivity.class);
                    winner.putExtra("numbers", numbers);
                    startActivity(winner);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                // Cleared when sent, the number is put back for RETRY to send again.
                txtLotterynumber.setText(number);
                CheckError();
            }
        });

    }

    //Call the Retrofit service for Different Number check
    void CheckDiffNumber(String time, String alphabet, String numberFrom, String numberTo) {
        // Locks the range fields while the request is pending; the reply or error unlocks them.
        txtLotterynumberFrom.setEnabled(false);
        txtLotterynumberTo.setEnabled(false);

        lotteryService.CheckDiffNumber(time, alphabet, numberFrom, numberTo, new Callback<List<Numbers>>() {
            @Override
            public void success(List<Numbers> numbers, Response response) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                // An empty list means no ticket in the range won. Otherwise the list is copied
                // into an ArrayList so it can pass through putExtra to TicketListActivity.
                if (numbers.size() == 0) {
                    CheckNotWin();
                } else {
                    CheckSuccessful();
                    ArrayList<Numbers> mNumberList = new ArrayList<Numbers>();
                    mNumberList.addAll(numbers);
                    LogUtils.i(mNumberList);
                    //show the tickets on ticket list
                    Intent winner = new Intent(getActivity(), TicketListActivity.class);
                    winner.putExtra("numbers", mNumberList);
                    startActivity(winner);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                // Both range ends are restored so RETRY resends the same range.
                txtLotterynumberFrom.setText(numberFrom);
                txtLotterynumberTo.setText(numberTo);
                CheckError();
            }
        });
    }

    //Call the Retrofit service for Different Alphabet check
    void CheckDiffAlphabet(String time, String alphabetFrom, String alphabetTo, String number) {
        // Same reply handling as the range-of-numbers check: an empty list is a loss, and a
        // non-empty one opens TicketListActivity.
        spinnerAlphabetFrom.setEnabled(false);
        spinnerAlphabetTo.setEnabled(false);
        lotteryService.CheckDiffAlphabet(time, alphabetFrom, alphabetTo, number, new Callback<List<Numbers>>() {
            @Override
            public void success(List<Numbers> numbers, Response response) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                if (numbers.size() == 0) {
                    CheckNotWin();
                } else {
                    CheckSuccessful();
                    ArrayList<Numbers> mNumberList = new ArrayList<Numbers>();
                    mNumberList.addAll(numbers);
                    LogUtils.i(mNumberList);
                    //show the array list with tickets to ticketlist
                    Intent winner = new Intent(getActivity(), TicketListActivity.class);
                    winner.putExtra("numbers", mNumberList);
                    startActivity(winner);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) {
                    return; // the user left Home before the answer came
                }
                txtLotterynumber.setText(number);
                CheckError();
            }
        });
    }

    //Show the alert when check successful
    void CheckSuccessful() {
        //enabling all the buttons and  textfields
        spinnerTimes.setEnabled(true);
        // The three outcome methods share this unlock block, and any control disabled before
        // sending stays disabled until one of them runs. The success dialog is shown before
        // WinnerActivity or TicketListActivity starts.
        txtCheckByDifferentAlpha
                .setEnabled(true);
        txtCheckByDifferentNumber
                .setEnabled(true);
        txtCheckByIndividualTicket
                .setEnabled(true);
        btnCheck.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        spinnerAlphabet.setEnabled(true);
        txtLotterynumber.setEnabled(true);
        txtLotterynumberFrom.setEnabled(true);
        txtLotterynumberTo.setEnabled(true);
        spinnerAlphabetFrom.setEnabled(true);
        spinnerAlphabetTo.setEnabled(true);

        new MaterialDialog.Builder(getActivity())
                .title(R.string.string_dialog_lottery_success_title)
                .content(R.string.string_dialog_lottery_success_message)
                .positiveText(R.string.string_dialog_button_text)
                .show();
    }

    //Show the alert when not win
    void CheckNotWin() {
        // Same unlock as CheckSuccessful, then a dialog that has only a title and a button.
        spinnerTimes.setEnabled(true);
        txtCheckByDifferentAlpha
                .setEnabled(true);
        txtCheckByDifferentNumber
                .setEnabled(true);
        txtCheckByIndividualTicket
                .setEnabled(true);
        btnCheck.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        spinnerAlphabet.setEnabled(true);
        txtLotterynumber.setEnabled(true);
        txtLotterynumberFrom.setEnabled(true);
        txtLotterynumberTo.setEnabled(true);
        spinnerAlphabetFrom.setEnabled(true);
        spinnerAlphabetTo.setEnabled(true);

        new MaterialDialog.Builder(getActivity())

                .title(R.string.string_dialog_lottery_unsuccess_message)
                .positiveText(R.string.string_dialog_button_text)
                .show();
    }

    //Calling Snackbar in error
    void CheckError() {
        // Same unlock, then a snackbar on getView(), which its callers have already checked is
        // non-null.
        spinnerTimes.setEnabled(true);
        txtCheckByDifferentAlpha
                .setEnabled(true);
        txtCheckByDifferentNumber
                .setEnabled(true);
        txtCheckByIndividualTicket
                .setEnabled(true);
        btnCheck.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        spinnerAlphabet.setEnabled(true);
        txtLotterynumber.setEnabled(true);
        txtLotterynumberFrom.setEnabled(true);
        txtLotterynumberTo.setEnabled(true);
        spinnerAlphabetFrom.setEnabled(true);
        spinnerAlphabetTo.setEnabled(true);
        // Retry runs CheckNumber again with whatever the fields and selectedType hold at that
        // moment: the failure handlers have put the sent numbers back.
        Snackbar.make(getView(), "Unable to check Number.", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckNumber();
                    }
                })
                .show();
    }

    /**
     * After unbind the fields are null, so callbacks still in flight must check getView() or a
     * field before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Requests the draw times. On success the list is reversed and its names fill the spinner in
     * that order. For example, a server list [A, B, C] becomes [C, B, A], and choosing position 0
     * sends C's id. On failure the loader is hidden and a snackbar offers to request again.
     */
    private void addLotteryTimes() {


            RestClient.getInstance().getService().getLotteryTimes(new Callback<List<LotteryTime>>() {
                @Override
                public void success(List<LotteryTime> lotteryTimes, Response response) {

                    lottery_times.clear();
                    lottery_times = lotteryTimes;
                    // reverse changes the received list itself, and lotteryTimes refers to that
                    // same list, so the name loop below reads the reversed order.
                    Collections.reverse(lottery_times);

                    List<String> list = new ArrayList<String>();

                    for (int i = 0; i < lotteryTimes.size(); i++) {

                        list.add(lotteryTimes.get(i).getName());
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);

                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LogUtils.i(spinnerTimes);
                    // Null when the view was unbound before the reply, in which case the list is
                    // still stored but nothing is shown.
                    if (spinnerTimes != null) {
                        spinnerTimes.setAdapter(dataAdapter);
                        // Swaps the loader for the spinner, and only now makes the download button
                        // visible, so download never runs with an empty list.
                        pgState.setVisibility(View.INVISIBLE);
                        spinnerTimes.setVisibility(View.VISIBLE);
                        download.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                    // Skipped too if the view was unbound before the answer came.
                    if (pgState != null) {
                        pgState.setVisibility(View.INVISIBLE);
                        Snackbar.make(getView(), "Unable to load lottery times.", Snackbar.LENGTH_LONG)
                                .setAction("RETRY", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each retry sends a new request; on success a fresh
                                        // adapter replaces any earlier one.
                                        addLotteryTimes();
                                    }
                                })
                                .show();
                    }
                }
            });

    }

    /**
     * Uses the selected position to read both the result file URL and the draw name from
     * lottery_times. If the URL is empty or null, nothing happens and no message is shown.
     * Otherwise DownloadManager gets a request titled with the name; a name of "5" gives the title
     * " 5th ".
     */
    @OnClick(R.id.btn_download_lottery_checker)
    void download(View view) {
        String fileUrl = lottery_times.get(spinnerTimes.getSelectedItemPosition()).getResult_file();
        time = lottery_times.get(spinnerTimes.getSelectedItemPosition()).getName();
        LogUtils.i(fileUrl);
        if (!android.text.TextUtils.isEmpty(fileUrl)) {
            Uri uri = Uri.parse(fileUrl);
            DownloadManager mDM = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(" " + time + "th ");
            request.setDescription(" " + time + "th Acme Lottery result.");
            mDM.enqueue(request);
        }

    }
}
