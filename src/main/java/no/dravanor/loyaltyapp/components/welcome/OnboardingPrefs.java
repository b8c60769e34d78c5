/*
 * Records in the default SharedPreferences whether the getting-started screens were seen, under
 * one boolean key shared by the setter and the check.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class OnboardingPrefs {
    public static final OnboardingPrefs INSTANCE;

    public static final void markGettingStartedSeen(Context context) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        INSTANCE.getPreferences(context).edit().putBoolean("user_seen_getting_started", true).apply();
    }

    private final SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }

    public static final boolean shouldShowGettingStarted(Context context) {
        // A missing key reads as false, so a fresh install returns true.
        return !INSTANCE.getPreferences(context).getBoolean("user_seen_getting_started", false);
    }

    private OnboardingPrefs() {
    }

    static {
        INSTANCE = new OnboardingPrefs();
    }
}
