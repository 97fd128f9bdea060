/*
 * Walks the Redeem screen's three rows in turn. Each click must open its activity with the
 * expected action-bar title, and Up must finish it before the next row is tried. The Terms screen
 * must also list every entry of the terms array, in order.
 */
package co.veldator.mmlottery;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.veldator.mmlottery.activity.HowToRedeemActivity;
import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.activity.TermsActivity;
import co.veldator.mmlottery.activity.WhereToBuyActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Redeem's three rows and the screens they open. */
public class RedeemFragmentTest extends AppTestCase {

    <T extends AppCompatActivity> T open(MainActivity main, int row, Class<T> type, String title) {
        // The click goes to a row inside the view of the fragment that screen(main) returns. The
        // new activity is returned so the caller can check its content as well.
        screen(main).getView().findViewById(row).performClick();
        T activity = follow(type);
        assertEquals(title, activity.getSupportActionBar().getTitle());
        return activity;
    }

    static void up(AppCompatActivity activity) {
        // Up is simulated by passing an android.R.id.home item straight to the menu handler, not
        // by pressing the toolbar.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsOpenTheirScreensAndUpClosesEach() {
        MainActivity main = startApp("zg");
        main.navigation.setSelection(13);

        WhereToBuyActivity where = open(main, R.id.llstores, WhereToBuyActivity.class, "Where to buy");
        assertEquals(main.getString(R.string.string_wheretobuy), ((TextView) where.findViewById(R.id.txtwheretobuy)).getText().toString());
        up(where);
        idle();
        up(open(main, R.id.llredeem, HowToRedeemActivity.class, "How to redeem"));
        idle();

        TermsActivity terms = open(main, R.id.llterms, TermsActivity.class, "Terms");
        String[] entries = main.getResources().getStringArray(R.array.terms);
        RecyclerView rows = (RecyclerView) terms.findViewById(R.id.recyclerView);
        // getChildCount counts only rows that are laid out, so this holds only if every term fits
        // on screen at once.
        assertEquals(entries.length, rows.getChildCount());
        for (int i = 0; i < entries.length; i++) {
            View row = rows.getChildAt(i);
            // Each row is cast directly to TextView, so a row layout that wraps its text would
            // throw here.
            assertEquals(entries[i], ((TextView) row).getText().toString());
        }
        up(terms);
    }
}
