/*
 * Base for small preference stores: subclasses supply a file name, and this class reads or writes
 * booleans and ints by key in that private file.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesStore {

    private final Context context;

    public abstract String getPreferencesName();

    public PreferencesStore(Context context) {
        this.context = context;
    }

    public final boolean readFlag(String key) {
        SharedPreferences preferences = getPreferences();

        return preferences.getBoolean(key, false);
    }

    public final void writeFlag(boolean state, String key) {
        SharedPreferences.Editor preferences = getPreferences().edit();

        preferences.putBoolean(key, state);
        // commit writes synchronously, and its success result is ignored.
        preferences.commit();
    }

    public final int readInt(String key) {
        SharedPreferences preferences = getPreferences();

        // Missing ints read as 1, not 0, so a first stored level of 2 compares as higher.
        return preferences.getInt(key, 1);
    }

    public final void writeInt(int value, String key) {
        SharedPreferences.Editor preferences = getPreferences().edit();

        preferences.putInt(key, value);
        preferences.commit();
    }


    public final SharedPreferences getPreferences() {
        // The file is looked up by name on each call, so every instance with the same name shares
        // data.
        return context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

}
