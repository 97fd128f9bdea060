/*
 * Tests MainActivity as startApp leaves it, in zg. It covers the drawer's identifiers and the
 * fragment and title each one selects, the about texts and the double-back exit. It also covers
 * the daily AlarmManager reminder set at startup and the notification posted when a download
 * completes. The reminder test moves the default time zone so that local time is past noon, which
 * puts the next 9:00 on the following day. It restores the zone in a finally so later tests see
 * the original.
 */
package co.veldator.mmlottery;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.fragment.AboutAppFragment;
import co.veldator.mmlottery.fragment.AboutFragment;
import co.veldator.mmlottery.fragment.AboutVeldaTorFragment;
import co.veldator.mmlottery.fragment.DealerLoginFragment;
import co.veldator.mmlottery.fragment.DivisionsFragment;
import co.veldator.mmlottery.fragment.HomeFragment;
import co.veldator.mmlottery.fragment.RedeemFragment;
import co.veldator.mmlottery.fragment.SettingsFragment;
import co.veldator.mmlottery.service.AlarmService;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer, back, the reminder alarm and the download notification. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void drawerSwapsEachScreenInAndHomeShowsOnStart() {
        MainActivity main = startApp("zg");
        assertTrue(screen(main) instanceof HomeFragment);
        assertEquals("Home", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        List<Integer> items = new ArrayList<>();
        for (IDrawerItem item : main.navigation.getDrawerItems()) {
            items.add(item.getIdentifier());
        }
        // The list order is not the identifier order: 17 comes before 15.
        assertEquals(asList(11, 12, 13, 14, 17, 15, 19), items);

        // Each row holds a drawer identifier, the exact fragment class it shows and the title. 11
        // comes last, so the loop ends back on Home.
        Object[][] screens = {{12, AboutFragment.class, "About"}, {13, RedeemFragment.class, "Redeem"},
                {14, AboutAppFragment.class, "About the app"}, {15, AboutVeldaTorFragment.class, "About VeldaTor"},
                {17, DealerLoginFragment.class, "Dealer"}, {19, DivisionsFragment.class, "Shops"},
                {11, HomeFragment.class, "Home"}};
        for (Object[] screen : screens) {
            main.navigation.setSelection((Integer) screen[0]);
            // assertSame on the class requires exactly that fragment class; a subclass would fail.
            assertSame(screen[1], screen(main).getClass());
            assertEquals(screen[2], main.getTitle());
        }
        // 16 is a sticky footer item, not in the drawer list above; true fires its listener.
        main.navigation.setStickyFooterSelection(16, true);
        assertTrue(screen(main) instanceof SettingsFragment);
        assertEquals("Settings", main.getTitle());
    }

    @Test
    public void aboutScreensShowTheirText() {
        MainActivity main = startApp("zg");
        // Pairs of a drawer identifier and the string resource its screen must show in txt_about.
        int[][] texts = {{12, R.string.string_about}, {14, R.string.string_about_app}, {15, R.string.string_about_veldator}};
        for (int[] text : texts) {
            main.navigation.setSelection(text[0]);
            TextView about = (TextView) screen(main).getView().findViewById(R.id.txt_about);
            assertEquals(main.getString(text[1]), about.getText().toString());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startApp("zg");
        // The first back only shows a toast; the second, right after it, finishes the activity.
        main.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailyReminderIsSetForTheNextNine() {
        TimeZone zone = TimeZone.getDefault();
        // The hour is read in UTC so the offset below is exact. At 15:xx UTC the offset is -3
        // hours and at 03:xx it is +9 hours, so local time is 12:xx either way.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // A zone where it is past noon now, so past nine.
        TimeZone noon = new SimpleTimeZone((12 - now.get(Calendar.HOUR_OF_DAY)) * 3600 * 1000, "noon");
        // Set before startApp because the app schedules the alarm during startup in the default
        // zone.
        TimeZone.setDefault(noon);
        ShadowAlarmManager.ScheduledAlarm alarm;
        try {
            startApp("zg");
            AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            alarm = shadowOf(alarms).getNextScheduledAlarm();
        } finally {
            // Restored before any assertion can fail, so a failure cannot leave the shifted zone
            // to later tests.
            TimeZone.setDefault(zone);
        }
        // Measured from the test's own now: the next 9:00 must lie in the future and at most one
        // day ahead.
        long wait = alarm.getTriggerAtMs() - now.getTimeInMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger is read back in the shifted zone, where it must fall on 9:00 exactly.
        Calendar at = Calendar.getInstance(noon);
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent must start AlarmService.
        assertEquals(AlarmService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void finishedDownloadPostsNotificationOnlyWithAnId() {
        MainActivity main = startApp("zg");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A completed-download broadcast without EXTRA_DOWNLOAD_ID posts nothing under
        // notification 1900.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        assertNull(shadowOf(notifications).getNotification(1900));
        // With any id, here 7, the same broadcast posts the "Download complete" notification.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        idle();
        assertEquals("Download complete",
                shadowOf(shadowOf(notifications).getNotification(1900)).getContentText());
    }
}
