/*
 * Keeps the user's content language in preferences and applies it to the locale of the app's
 * resources. It works through a single instance that is built when the class loads, using whatever
 * App.getContext() returns at that moment.
 */
package co.veldator.mmlottery.util;

import android.content.Context;
import android.content.res.Configuration;

import co.veldator.mmlottery.App;

import com.apkfuns.logutils.LogUtils;

import java.util.Locale;

public class SettingsUtils {


    private static SettingsUtils instance = new SettingsUtils(App.getContext());
    private static Context context;
    private String PREF_LANGUAGE = "language";
    private SettingsUtils(Context context){
        this.context = context;
    }
    public static SettingsUtils getInstance(){
        return instance;
    }

    /**
     * The preference is saved before the configuration is changed, so the choice persists even if
     * the locale update throws. Any exception is printed and swallowed.
     */
    public void updateCurrentContentLanguage(String currentContentLanguage){
        try {
            updateLanguagePref(currentContentLanguage);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.locale = new Locale(currentContentLanguage);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLanguagePref(String currentContentLanguage){
        Prefs.with(context).edit().putString(PREF_LANGUAGE, currentContentLanguage).apply();
    }
    

    public String getCurrentContentLanguage(){
        // Returns an empty string when no language has been saved, so callers that check for "my"
        // fall back to the plain names.
        String language = Prefs.with(context).getString(PREF_LANGUAGE, "");
        LogUtils.i(language);
        return language;
    }
}
