/*
 * Keeps one random UUID string as an id, cached in a field and mirrored under the "uid" preference
 * key. getUid reads the cache first, then the preference, and only generates a new id when both
 * are empty; resetUid replaces the id.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stores and generates Device Uid.
 */
public final class UidStore {
    private final SharedPreferences preferences;

    private String uid;

    /**
     * Creates Uid Store.
     */
    public UidStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    private final String generateUid() {
        String string = UUID.randomUUID().toString();
        return string;
    }

    private final String loadUid() {
        String string = preferences.getString("uid", null);
        if (string == null) {
            string = generateUid();
        }
        // Runs for a loaded value too, so the field is filled and the preference is rewritten with
        // the same string.
        storeUid(string);
        return string;
    }

    private final void storeUid(String str) {
        uid = str;
        preferences.edit().putString("uid", str).apply();
    }

    /**
     * Gets device Uid.
     */
    public final String getUid() {
        String str = uid;
        if (str == null) {
            str = loadUid();
        }
        uid = str;
        return str;
    }

    /**
     * Creates new Uid and stores it.
     */
    public final void resetUid() {
        // Updates both the cache and the preference, so later getUid calls return the new id.
        storeUid(generateUid());
    }
}
