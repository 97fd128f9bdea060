/*
 * Stores the dealer's auth token in the "session" SharedPreferences file. Each getInstance call
 * wraps that same file in a new Pref, so the object itself holds no state.
 */
package co.veldator.mmlottery.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The dealer's session, kept apart from Prefs so that logging out leaves the settings alone.
 */
public class Pref {

    private static final String SESSION = "session";
    private static final String AUTH_TOKEN = "auth_token";

    private SharedPreferences prefs;

    private Pref(Context context) {
        prefs = context.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
    }

    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    /**
     * Empty, never null, when no dealer is logged in.
     */
    public String getAuthToken() {
        return prefs.getString(AUTH_TOKEN, "");
    }

    public void setAuthToken(String token) {
        // commit writes synchronously on the calling thread, so the token is on disk before the
        // login callback continues.
        prefs.edit().putString(AUTH_TOKEN, token).commit();
    }

    public void clearAll() {
        // Removes every key in the session file, not just the token.
        prefs.edit().clear().commit();
    }
}
