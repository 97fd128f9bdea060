/*
 * Posts monthly lottery reminder notifications when the service is started. onStartCommand reads
 * today's day of month. On the 1st, the 3rd, or the day three days before the month's last day, it
 * checks a matching boolean preference and, if that is set, calls showNotification with a
 * localized message. Tapping a notification opens MainActivity.
 */
package co.veldator.mmlottery.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.util.Prefs;

import com.apkfuns.logutils.LogUtils;

import java.util.Calendar;

public class AlarmService extends Service {

    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {

        Calendar calendar = Calendar.getInstance();

        //Check Today is 1
        if(calendar.get (Calendar.DAY_OF_MONTH) == 1){
            LogUtils.i("Opening Day Notification");
            if(Prefs.with(this).getBoolean("at",false)){
                showNotification(getString(R.string.string_at_noti));
            }

        }

        //Check Today is 3
        if (calendar.get (Calendar.DAY_OF_MONTH) == 3) {
            LogUtils.i("After 3 Day Notification");
            if(Prefs.with(this).getBoolean("after",false)){
                showNotification(getString(R.string.string_after_noti));
            }
        }

        //Check Today is three days before the end of the month
        if (calendar.get (Calendar.DAY_OF_MONTH) + 3 == calendar.getActualMaximum (Calendar.DAY_OF_MONTH)) {
            LogUtils.i("Before 3 Days Notification");
            // Unlike the other two reminders, this one defaults to on. It shows until the "before"
            // preference is saved as false.
            if(Prefs.with(this).getBoolean("before",true)){
                showNotification(getString(R.string.string_before_noti));
            }

        }

        // The day's reminders are posted, so the service stops and is not restarted.
        stopSelf ();
        return super.onStartCommand (intent, flags, startId);
    }

    void showNotification (String message) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService (NOTIFICATION_SERVICE);
        Intent intent = new Intent (this, MainActivity.class);
        // The request code is the current time truncated to an int. The intent always targets
        // MainActivity and carries no extras.
        PendingIntent pIntent = PendingIntent.getActivity (this, (int) System.currentTimeMillis (), intent, 0);

        Notification n = new NotificationCompat.Builder (this)
                .setContentTitle (getResources ().getString (R.string.app_name))
                .setContentText (message)
                .setSmallIcon (R.drawable.ic_launcher)
                .setContentIntent (pIntent)
                .setAutoCancel (true)
                .build ();
        // All reminders share id 1988, so a newer one replaces any earlier reminder that is still
        // showing.
        mNotifyMgr.notify (1988, n);

    }

    @Nullable
    @Override
    public IBinder onBind (Intent intent) {
        return null;
    }
}
