/*
 * Reads values from the app-private "pref_auth" SharedPreferences file: whether the game flag is
 * on, and the stored access token.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPreferences {
    private static SharedPreferences getAuthPreferences(android.content.Context context) {
        String prefFile = "pref_auth";
        return context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }

    private static Boolean getBooleanPref(android.content.Context context, String key, Boolean defaultValue) {
        SharedPreferences preferences = getAuthPreferences(context);
        // getBoolean takes a primitive default, so a null defaultValue would throw on unboxing. A
        // missing key yields the default.
        return preferences.getBoolean(key, defaultValue);
    }

    public static Boolean isGameEnabled(android.content.Context context) {
        return getBooleanPref(context, "pref_auth.game", false);
    }

    // the access token the log-in stores in the same file (identity's AuthPreferences writes it)
    public static String getAccessToken(android.content.Context context) {
        // Returns null when no token has been stored.
        return getAuthPreferences(context).getString("pref_auth.access_token", null);
    }
}
