/*
 * Stand-in for the LogUtils library, which no registry here serves: only the calls the app makes,
 * each writing the object's text to android.util.Log.
 */
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(Object object) {
        Log.i(TAG, String.valueOf(object));
    }

    public static void e(Object object) {
        Log.e(TAG, String.valueOf(object));
    }
}
