/*
 * Saves the application context in a static field when the process starts, so code without a
 * Context of its own can fetch it.
 */
package co.veldator.mmlottery;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for classes that have none of their own, such as SettingsUtils.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }
}
