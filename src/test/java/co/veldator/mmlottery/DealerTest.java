/*
 * Tests the dealer section reached through MainActivity's drawer. openDealer starts the app in zg
 * and selects item 17, which shows DealerLoginFragment. fill types the credentials, and logIn
 * submits accepted ones, then waits for DealerFragment and its file list. A successful login
 * leaves an auth token in Pref, an object stored under Constants.AGENT and sticky footer item 18.
 * Selecting item 18 logs out and removes all three. Each logIn calls startApp, so every test works
 * with a fresh MainActivity.
 */
package co.veldator.mmlottery;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.fragment.DealerFragment;
import co.veldator.mmlottery.fragment.DealerLoginFragment;
import co.veldator.mmlottery.util.Constants;
import co.veldator.mmlottery.util.DataUtils;
import co.veldator.mmlottery.util.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dealer's login, files and logout. */
public class DealerTest extends AppTestCase {

    /**
     * The address the service accepts. logIn pairs it with "golden-ticket", and the wrong-password
     * case pairs it with "wrong".
     */
    static final String EMAIL = "aung@dealer.example";

    MainActivity main;

    View openDealer() {
        main = startApp("zg");
        // Item 17 shows DealerLoginFragment without a session and DealerFragment when a token is
        // kept.
        main.navigation.setSelection(17);
        return screen(main).getView();
    }

    static void fill(View login, String email, String password) {
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // Lets work posted by the text changes run before the test taps a button.
        idle();
    }

    /** Logs in from the form and waits for the dealer's files. */
    ListView logIn() throws Exception {
        View login = openDealer();
        fill(login, EMAIL, "golden-ticket");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer swaps the screen asynchronously. The file list is filled after the new
        // screen appears, so its adapter gets a wait of its own.
        idleUntil(() -> screen(main) instanceof DealerFragment);
        final ListView files = (ListView) screen(main).getView().findViewById(R.id.list_files);
        idleUntil(() -> files.getAdapter() != null);
        return files;
    }

    @Test
    public void loginReportsEmptyFieldsAndWrongPasswordsThenShowsTheDealerScreen() throws Exception {
        View login = openDealer();
        assertTrue(screen(main) instanceof DealerLoginFragment);
        // Both fields are still empty here, so this first tap is refused before any login.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please fill in the email and the password.", dialogText());
        fill(login, EMAIL, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Wrong email or password.", dialogText());

        // logIn starts the app again, so the success path runs on a new MainActivity after the two
        // refusals.
        logIn();
        assertFalse(Pref.getInstance(main).getAuthToken().isEmpty());
        assertNotNull(DataUtils.ReadObject(main, Constants.AGENT));
        // Position 1 means footer item 18 is present after login; after logout the same call
        // returns -1.
        assertEquals(1, main.navigation.getStickyFooterPosition(18));
    }

    @Test
    public void dealerFilesAreListedAndATappedOneDownloads() throws Exception {
        ListView files = logIn();
        assertEquals(2, files.getAdapter().getCount());
        assertEquals("price-list.txt", files.getAdapter().getItem(0));
        // Taps the second row, position 1 with id 1; row 0 is the price list, so the file asserted
        // is result-291.txt.
        files.performItemClick(null, 1, 1);
        assertEquals("http://127.0.0.1:" + port + "/api/files/result-291.txt", download().getUri().toString());
    }

    @Test
    public void forgotPasswordShowsTheServicesAnswer() throws Exception {
        View login = openDealer();
        // The password is left empty, because forgot-password needs only the email.
        fill(login, EMAIL, "");
        login.findViewById(R.id.btn_forgot_password).performClick();
        assertEquals("A new password has been sent to " + EMAIL + ".", dialogText());
        fill(login, "nobody@dealer.example", "");
        login.findViewById(R.id.btn_forgot_password).performClick();
        assertEquals("No dealer has the email nobody@dealer.example.", dialogText());
    }

    @Test
    public void keptTokenShowsTheDealerScreenOnALaterStart() throws Exception {
        logIn();
        // A second start builds a new MainActivity. The token kept in Pref is enough to show
        // footer item 18 and DealerFragment without the form.
        main = startApp("zg");
        assertEquals(1, main.navigation.getStickyFooterPosition(18));
        main.navigation.setSelection(17);
        assertTrue(screen(main) instanceof DealerFragment);
    }

    @Test
    public void logoutDropsTheSessionAndShowsTheLoginForm() throws Exception {
        logIn();
        // Passing true fires the footer's listener, which logs out.
        main.navigation.setStickyFooterSelection(18, true);
        assertTrue(screen(main) instanceof DealerLoginFragment);
        assertEquals(-1, main.navigation.getStickyFooterPosition(18));
        assertEquals("", Pref.getInstance(main).getAuthToken());
        // Read through the application context, so the stored agent is gone for the whole app, not
        // just this activity.
        assertNull(DataUtils.ReadObject(RuntimeEnvironment.getApplication(), Constants.AGENT));
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
    }
}
