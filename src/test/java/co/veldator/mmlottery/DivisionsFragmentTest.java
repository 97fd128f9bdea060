/*
 * Tests the Shops screen, drawer item 19 (DivisionsFragment). It loads divisions from the service
 * into a RecyclerView, or shows Retry when loading fails. Tapping a division starts
 * ShopListActivity, which loads that division's shops in the same way and has its own Retry.
 * openShops waits for the progress bar to leave VISIBLE, which happens on success and on failure
 * alike. The hotline test answers the runtime permission request by hand through Robolectric's
 * activity-for-result shadows. The contact test walks a form dialog's field checks before it hands
 * a mail on to a chooser.
 */
package co.veldator.mmlottery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.activity.ShopListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shops of each division, the hotline and the contact form. */
public class DivisionsFragmentTest extends AppTestCase {

    MainActivity main;

    /** Starts the app, opens Shops and waits for its list or its Retry. */
    View openShops(String language) throws Exception {
        main = startApp(language);
        main.navigation.setSelection(19);
        final View shops = screen(main).getView();
        // Both outcomes hide pg_bar, so this single wait serves loads that succeed and loads that
        // fail.
        idleUntil(() -> shops.findViewById(R.id.pg_bar).getVisibility() != View.VISIBLE);
        return shops;
    }


    @Test
    public void divisionOpensItsNumberedShopsInUnicode() throws Exception {
        RecyclerView divisions = (RecyclerView) openShops("my").findViewById(R.id.recycler);
        // The service's data has three divisions; the later test taps index 2, the one without
        // shops.
        assertEquals(3, divisions.getChildCount());
        assertEquals("ရန်ကုန်", row(divisions, 0, R.id.shop_name));
        divisions.getChildAt(0).performClick();
        // The tapped division reaches ShopListActivity through the intent that follow relaunches,
        // and it becomes the action bar title.
        final ShopListActivity shopList = follow(ShopListActivity.class);
        assertEquals("ရန်ကုန်", shopList.getSupportActionBar().getTitle());
        final RecyclerView shops = (RecyclerView) shopList.findViewById(R.id.recyclerShops);
        // Shops load only after ShopListActivity starts, so the rows are awaited.
        idleUntil(() -> shops.getChildCount() == 2);
        // Numbers count from 1 and end with a dot: position 0 shows "1." and position 1 shows
        // "2.".
        assertEquals("1.", row(shops, 0, R.id.tv_id));
        assertEquals("2.", row(shops, 1, R.id.tv_id));
        assertEquals("ဗိုလ်ချုပ်လမ်း၊ အမှတ် ၅", row(shops, 1, R.id.tv_address));
        // The home menu item finishes the shop list rather than starting another activity.
        shopList.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(shopList.isFinishing());
    }

    @Test
    public void failedLoadsOfferRetry() throws Exception {
        View shops;
        // The service is down only while Shops opens; the finally brings it back even if the wait
        // fails.
        serviceDown();
        try {
            shops = openShops("zg");
        } finally {
            serviceUp();
        }
        assertEquals(View.VISIBLE, shops.findViewById(R.id.retry).getVisibility());
        assertEquals(View.INVISIBLE, shops.findViewById(R.id.recycler).getVisibility());
        // The service is up again, so this Retry refills the same RecyclerView with the three
        // divisions.
        shops.findViewById(R.id.retry).performClick();
        final RecyclerView divisions = (RecyclerView) shops.findViewById(R.id.recycler);
        idleUntil(() -> divisions.getChildCount() == 3);
        // The zg start shows the first division as "Yangon", where the my start shows its Unicode
        // name.
        assertEquals("Yangon", row(divisions, 0, R.id.shop_name));

        // The shop list has its own Retry, after a failure and for a division without shops.
        serviceDown();
        final ShopListActivity shopList;
        try {
            divisions.getChildAt(0).performClick();
            shopList = follow(ShopListActivity.class);
            // ShopListActivity starts while the service is down, so its load fails and its Retry
            // shows.
            idleUntil(() -> shopList.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        } finally {
            serviceUp();
        }
        // After serviceUp, the shop list's own Retry loads the first division's two shops.
        shopList.findViewById(R.id.retry).performClick();
        final RecyclerView rows = (RecyclerView) shopList.findViewById(R.id.recyclerShops);
        idleUntil(() -> rows.getChildCount() == 2);

        // The third division has no shops in the service's data. Its list shows Retry and stays
        // hidden even though the service is up.
        divisions.getChildAt(2).performClick();
        final ShopListActivity empty = follow(ShopListActivity.class);
        idleUntil(() -> empty.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.recyclerShops).getVisibility());
    }

    /** Taps the hotline without CALL_PHONE, and answers the system's request for it. */
    void callAndAnswer(View shops, int answer) {
        // CALL_PHONE is not yet granted, so the tap makes the activity request it. Robolectric
        // records that request and starts the system's permission activity for a result.
        shops.findViewById(R.id.btn_hotline).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The permission activity is queued here too and is consumed now, so the next
        // getNextStartedActivity returns the call intent instead.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The two extras carry the permission names and results, the form in which the permission
        // activity's result reaches the activity's permission callback.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CALL_PHONE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
    }

    @Test
    public void hotlineAsksForCallPermissionThenCalls() throws Exception {
        View shops = openShops("zg");
        // A denial shows a dialog and starts no call.
        callAndAnswer(shops, PackageManager.PERMISSION_DENIED);
        assertEquals("Cannot make a call without call permission granted", dialogText());

        // A grant leads straight to ACTION_CALL on the hotline number.
        callAndAnswer(shops, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0900000000", call.getDataString());

        // Once granted for the application, the tap calls at once: the next started activity is
        // the call, with no permission request between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        idle();
        shops.findViewById(R.id.btn_hotline).performClick();
        assertEquals("tel:0900000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactFormNamesTheFirstEmptyFieldThenHandsTheMailOn() throws Exception {
        openShops("zg").findViewById(R.id.btn_contact).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        // Parallel arrays: round i taps Send, expects the toast for field i, then fills field i.
        // The first round, with everything empty, must therefore say "Subject is empty".
        int[] fields = {R.id.edt_subject, R.id.edt_text, R.id.edt_phone_number, R.id.edt_name};
        String[] empty = {"Subject is empty", "Message is empty", "Phone number is empty", "Your name is empty"};
        String[] values = {"Shop hours", "When do you open?", "09123", "Mya"};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.btn_send).performClick();
            assertEquals(empty[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // With all four fields filled, Send dismisses the form and starts a chooser.
        form.findViewById(R.id.btn_send).performClick();
        assertFalse(form.isShowing());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Shop hours", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the name line, the phone line, a blank line and then the message.
        assertEquals("Name : Mya\nPhone number : 09123\n\nWhen do you open?", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
