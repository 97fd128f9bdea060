/*
 * Tests HomeFragment, the screen MainActivity opens on. It loads draw times from the service into
 * spinner_times, downloads the selected draw's result file, and checks a ticket number, a number
 * range or an alphabet range against the service. check picks the mode by its view id, fills one
 * or two number fields and taps btn_check. An answer either starts WinnerActivity or
 * TicketListActivity, which awaitStart waits for, or shows a dialog; failures show a snackbar
 * whose action retries. awaitQueuedAnswer inspects the main looper's queue so a test can leave
 * Home while an answer is still pending.
 */
package co.veldator.mmlottery;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.activity.TicketListActivity;
import co.veldator.mmlottery.activity.WinnerActivity;
import co.veldator.mmlottery.fragment.AboutFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Home's draw times and its three ticket checks. */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Set by startHome; check, snackbar and the assertions read them, so startHome must run first.
     */
    MainActivity main;
    View home;

    /** Starts the app and waits for Home's draw times. */
    Spinner startHome(String language) throws Exception {
        main = startApp(language);
        home = screen(main).getView();
        final Spinner times = (Spinner) home.findViewById(R.id.spinner_times);
        // The adapter is set only once the draw times have arrived, so a null adapter means they
        // are still loading or failed.
        idleUntil(() -> times.getAdapter() != null);
        return times;
    }

    void check(int mode, String... numbers) {
        home.findViewById(mode).performClick();
        // One number fills the single field; two fill the range's from and to fields. check(mode,
        // "100000", "200000") puts 100000 in from and 200000 in to.
        int[] fields = numbers.length == 1 ? new int[]{R.id.txt_lotterynumber}
                : new int[]{R.id.txt_lotterynumber_from, R.id.txt_lotterynumber_to};
        for (int i = 0; i < numbers.length; i++) {
            ((EditText) home.findViewById(fields[i])).setText(numbers[i]);
        }
        // Runs the work posted by the mode tap and the text changes before Check is tapped.
        idle();
        home.findViewById(R.id.btn_check).performClick();
    }

    /** Waits for the service's answer to start an activity of this type, and starts it. */
    <T extends Activity> T awaitStart(Class<T> type) throws Exception {
        // peek leaves the intent queued, so follow can still take it and launch the activity.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for Home's snackbar, and returns its view of this id: its text or its action. */
    TextView snackbar(int id) throws Exception {
        // The snackbar is attached above the fragment's view, so it is searched from the root
        // view; the id stays missing until it shows.
        idleUntil(() -> home.getRootView().findViewById(id) != null);
        return (TextView) home.getRootView().findViewById(id);
    }

    /** Waits until the service's answer is queued on the main looper, and leaves it there. */
    static void awaitQueuedAnswer() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // MessageQueue locks on itself when posting, so holding the lock keeps the list steady
            // while the service thread may be adding to it.
            synchronized (queue) {
                // Walks the queue's private linked list through reflection without running any
                // message, so the answer stays queued.
                for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                    // A callback from a class in the retrofit package marks the posted answer;
                    // other queued messages are ignored.
                    if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith("retrofit.")) {
                        return;
                    }
                }
            }
        }
        fail("no answer came");
    }


    @Test
    public void drawTimesComeNewestFirstAndTheSelectedResultDownloads() throws Exception {
        Spinner times = startHome("zg");
        assertEquals(2, times.getAdapter().getCount());
        // Newest first: 291 comes before 290.
        assertEquals("291", times.getAdapter().getItem(0));
        assertEquals("290", times.getAdapter().getItem(1));
        assertEquals(View.VISIBLE, times.getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.pg_state).getVisibility());
        // Index 1 is draw 290, so the download points at result-290.txt with the title " 290th ".
        times.setSelection(1);
        home.findViewById(R.id.btn_download_lottery_checker).performClick();
        ShadowDownloadManager.ShadowRequest request = download();
        assertEquals("http://127.0.0.1:" + port + "/api/files/result-290.txt", request.getUri().toString());
        assertEquals(" 290th ", request.getTitle());
    }

    @Test
    public void failedDrawTimesStopLoadingAndRetryLoadsThemWhileCheckWaits() throws Exception {
        serviceDown();
        try {
            // startHome is not used because it would wait for draw times that never come while the
            // service is down.
            home = screen(startApp("zg")).getView();
            // Read while the service is still down, before the finally restarts it.
            assertEquals("Unable to load lottery times.", snackbar(android.support.design.R.id.snackbar_text).getText().toString());
        } finally {
            serviceUp();
        }
        assertEquals(View.INVISIBLE, home.findViewById(R.id.pg_state).getVisibility());
        check(R.id.txt_check_by_individual_ticket, "123456");
        // With no draw times loaded, tapping Check leaves btn_check visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_check).getVisibility());

        // The snackbar's action reloads the draw times, and the newest one, 291, ends up selected.
        snackbar(android.support.design.R.id.snackbar_action).performClick();
        final Spinner times = (Spinner) home.findViewById(R.id.spinner_times);
        idleUntil(() -> times.getAdapter() != null);
        assertEquals("291", times.getSelectedItem());
    }

    @Test
    public void winningTicketOpensWinnerWithUnicodePrize() throws Exception {
        startHome("my");
        check(R.id.txt_check_by_individual_ticket, "123456");
        WinnerActivity winner = awaitStart(WinnerActivity.class);
        assertEquals("ပထမဆု", text(winner, R.id.txt_prize));
        // The ticket number comes back after a letter and a space, not on its own.
        assertEquals("က 123456", text(winner, R.id.txt_number));
    }

    @Test
    public void losingTicketShowsNotWon() throws Exception {
        startHome("zg");
        check(R.id.txt_check_by_individual_ticket, "123457");
        // 123457 differs from the winning 123456 only in its last digit, and gets the not-won
        // dialog.
        assertEquals("Sorry, this ticket has not won.", dialogText());
    }

    @Test
    public void failedCheckOffersRetryThatChecksAgain() throws Exception {
        startHome("zg");
        // The draw times are already loaded; only the check request meets the service while it is
        // down.
        serviceDown();
        try {
            check(R.id.txt_check_by_individual_ticket, "123456");
            assertEquals("Unable to check Number.", snackbar(android.support.design.R.id.snackbar_text).getText().toString());
        } finally {
            serviceUp();
        }
        // Retry sends the same number again, now reaching the service and opening WinnerActivity.
        snackbar(android.support.design.R.id.snackbar_action).performClick();
        assertEquals("က 123456", text(awaitStart(WinnerActivity.class), R.id.txt_number));
    }

    @Test
    public void answerAfterLeavingHomeIsDropped() throws Exception {
        startHome("zg");
        check(R.id.txt_check_by_individual_ticket, "123456");
        // The answer is queued but has not run yet.
        awaitQueuedAnswer();
        main.navigation.setSelection(12);
        // Executing the transaction now removes Home before idle runs the queued answer; without
        // it the answer could run while Home is still attached.
        main.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertTrue(screen(main) instanceof AboutFragment);
        // The answer ran after Home left and started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyNumbersAreRefusedBeforeAnyCheck() throws Exception {
        startHome("zg");
        check(R.id.txt_check_by_individual_ticket, "");
        assertEquals("Please enter the ticket's number.", dialogText());
        // In range mode, an empty "to" field is refused even though "from" is filled.
        check(R.id.txt_check_by_different_number, "100000", "");
        assertEquals("Please enter the ticket's number.", dialogText());
        check(R.id.txt_check_by_different_alpha, "");
        assertEquals("Please enter the ticket's number.", dialogText());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_check).getVisibility());
        // Nothing was started by any of the three refused checks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void numberRangeListsItsWinnersAndARowOpensWinner() throws Exception {
        startHome("zg");
        check(R.id.txt_check_by_different_number, "100000", "200000");
        // The service has two winners between 100000 and 200000.
        RecyclerView rows = (RecyclerView) awaitStart(TicketListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(2, rows.getChildCount());
        assertEquals("First prize", row(rows, 0, R.id.txt_prize));
        assertEquals("က 123500", row(rows, 1, R.id.txt_number));
        // Tapping the second row opens WinnerActivity for that row's ticket.
        rows.getChildAt(1).performClick();
        WinnerActivity winner = follow(WinnerActivity.class);
        assertEquals("Second prize", text(winner, R.id.txt_prize));
        assertEquals("က 123500", text(winner, R.id.txt_number));
    }

    @Test
    public void alphabetRangeListsWinnersInTheAlphabetsOrder() throws Exception {
        startHome("zg");
        ((Spinner) home.findViewById(R.id.spinner_alphabet_to)).setSelection(2);
        // The end of the alphabet range was set to the spinner's third entry just above; the rows
        // follow the alphabet's order, so the later letter's winner is second.
        check(R.id.txt_check_by_different_alpha, "123456");
        RecyclerView rows = (RecyclerView) awaitStart(TicketListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(2, rows.getChildCount());
        assertEquals("ဂ 123456", row(rows, 1, R.id.txt_number));
    }

    @Test
    public void rangesWithoutWinnersShowNotWon() throws Exception {
        startHome("zg");
        // A range with no winner gets the same dialog as a single losing ticket.
        check(R.id.txt_check_by_different_number, "200000", "300000");
        assertEquals("Sorry, this ticket has not won.", dialogText());
        check(R.id.txt_check_by_different_alpha, "999999");
        assertEquals("Sorry, this ticket has not won.", dialogText());
    }
}
