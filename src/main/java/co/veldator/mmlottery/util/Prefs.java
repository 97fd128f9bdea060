/*
 * Returns the SharedPreferences file named by Constants.DEFAULT_SHARE_DATA; callers read and write
 * its keys directly.
 */
package co.veldator.mmlottery.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: the content language and the three reminder flags.
 */
public class Prefs {

    public static SharedPreferences with(Context context) {
        return context.getSharedPreferences(Constants.DEFAULT_SHARE_DATA, Context.MODE_PRIVATE);
    }
}
