/*
 * Opens Settings through the navigation's sticky footer and checks two things. Picking the other
 * font changes the stored content language and shows a restart dialog. Confirming that dialog
 * finishes MainActivity and starts a new one, which opens on Settings with the new font checked.
 * The three reminder checkboxes start with only "before" checked, and each click flips its stored
 * flag.
 */
package co.veldator.mmlottery;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.fragment.SettingsFragment;
import co.veldator.mmlottery.util.Prefs;
import co.veldator.mmlottery.util.SettingsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The font choice, which restarts the app on Settings, and the three reminder boxes. */
public class SettingsFragmentTest extends AppTestCase {

    static View openSettings(MainActivity main) {
        main.navigation.setStickyFooterSelection(16, true);
        return screen(main).getView();
    }

    static boolean checked(View settings, int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void otherFontIsStoredAndRestartsOnSettings() {
        MainActivity main = startApp("zg");
        View settings = openSettings(main);
        assertTrue(checked(settings, R.id.rbtn_zawgyi));
        // With no dialog shown before the click, the dialog read afterwards can only have come
        // from the font change.
        assertNull(ShadowDialog.getLatestDialog());

        settings.findViewById(R.id.rbtn_unicode).performClick();
        // The language is already stored when the radio button is clicked, before the dialog is
        // confirmed.
        assertEquals("my", SettingsUtils.getInstance().getCurrentContentLanguage());
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());

        MainActivity again = follow(MainActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("from_setting", false));
        // The old settings View belongs to the finished activity, so the new screen is read again
        // through screen(again).
        assertTrue(screen(again) instanceof SettingsFragment);
        assertTrue(checked(screen(again).getView(), R.id.rbtn_unicode));
    }

    @Test
    public void reminderBoxesStoreTheirFlagsWithBeforeOnAtFirst() {
        View settings = openSettings(startApp("zg"));
        SharedPreferences prefs = Prefs.with(RuntimeEnvironment.getApplication());
        assertTrue(checked(settings, R.id.cb_before));
        // "before" must already be stored as true, not just shown as checked. The false default
        // makes a missing key fail.
        assertTrue(prefs.getBoolean("before", false));
        assertFalse(checked(settings, R.id.cb_at));
        assertFalse(checked(settings, R.id.cb_after));

        settings.findViewById(R.id.cb_before).performClick();
        settings.findViewById(R.id.cb_at).performClick();
        settings.findViewById(R.id.cb_after).performClick();
        // Each default passed to getBoolean is the opposite of the expected value, so an assertion
        // fails if its key was never written.
        assertFalse(prefs.getBoolean("before", true));
        assertTrue(prefs.getBoolean("at", false));
        assertTrue(prefs.getBoolean("after", false));
    }
}
