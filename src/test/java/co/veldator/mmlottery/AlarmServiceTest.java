/*
 * Checks under Robolectric that AlarmService posts each monthly reminder on its day, but only when
 * its setting is on, and that the "before" reminder is on by default. Dates are forced by moving
 * the JVM's default time zone, and the @After method puts it back. The first test starts the
 * service with the alarm intent the app scheduled at start, and notifications are read from the
 * shadow NotificationManager.
 */
package co.veldator.mmlottery;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.veldator.mmlottery.service.AlarmService;
import co.veldator.mmlottery.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The reminders that the daily alarm's AlarmService posts on their days. */
public class AlarmServiceTest extends AppTestCase {

    /**
     * Saved when the test object is built, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes today a day that the rule holds for, through a time zone whole days off UTC. */
    static void today(Predicate<Calendar> rule) {
        // The shifts run from -16 to 16 days, 33 days in a row, so every day of the month falls in
        // range, including the third day before the last.
        for (int days = -16; days <= 16; days++) {
            // At 16 days the offset is 16*24*3600*1000 = 1,382,400,000 ms, still within int range.
            TimeZone.setDefault(new SimpleTimeZone(days * 24 * 3600 * 1000, "test"));
            if (rule.test(Calendar.getInstance())) {
                return;
            }
        }
        fail("no such day within 16 days");
    }

    @Test
    public void eachReminderIsPostedOnItsDayOnlyWhenItsBoxIsSet() {
        startApp("zg");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the alarm scheduled during startApp holds the intent the service is
        // started with below.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each row holds the day test, the Prefs key of its setting and the string the
        // notification must show.
        Object[][] reminders = {
                {(Predicate<Calendar>) c -> c.get(Calendar.DAY_OF_MONTH) == 1, "at", R.string.string_at_noti},
                {(Predicate<Calendar>) c -> c.get(Calendar.DAY_OF_MONTH) == 3, "after", R.string.string_after_noti},
                {(Predicate<Calendar>) c -> c.get(Calendar.DAY_OF_MONTH) + 3 == c.getActualMaximum(Calendar.DAY_OF_MONTH),
                        "before", R.string.string_before_noti}};
        for (Object[] reminder : reminders) {
            today((Predicate<Calendar>) reminder[0]);
            Prefs.with(RuntimeEnvironment.getApplication()).edit().putBoolean((String) reminder[1], false).commit();
            // A fresh service each run, started with the same alarm intent.
            Robolectric.buildService(AlarmService.class, alarm).create().startCommand(0, 1);
            // 1988 is the id the test expects the reminder under; nothing there means the false
            // setting suppressed it.
            assertNull(shadowOf(notifications).getNotification(1988));

            Prefs.with(RuntimeEnvironment.getApplication()).edit().putBoolean((String) reminder[1], true).commit();
            Robolectric.buildService(AlarmService.class, alarm).create().startCommand(0, 1);
            assertEquals(RuntimeEnvironment.getApplication().getString((Integer) reminder[2]),
                    shadowOf(shadowOf(notifications).getNotification(1988)).getContentText());
            // Clears the posted notification, so the next row's null check starts from nothing.
            notifications.cancelAll();
        }
    }

    @Test
    public void beforeReminderIsOnWhenNeverSet() {
        // No startApp call and no Prefs write here, so the "before" key is absent, and the service
        // is started without an intent.
        today(c -> c.get(Calendar.DAY_OF_MONTH) + 3 == c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_before_noti),
                shadowOf(shadowOf(notifications).getNotification(1988)).getContentText());
    }
}
