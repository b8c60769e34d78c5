/*
 * Stores the member and the marketing consent choices as JSON strings in the app-private shared
 * preferences file, using Gson to turn the objects into text. Each write uses apply, so it reaches
 * disk in the background.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;

/**
 * Keeps the last loaded member and the consent (marketing) choices sent to the server.
 */
public class ProfileCache {

    private static final String PREFS_NAME = "no.dravanor.loyaltyapp.components.identity.profile_cache";
    private static final String KEY_USER = "user";
    private static final String KEY_MARKETING_PREFERENCES = "marketing_preferences";

    private final Context context;
    private final Gson gson = new Gson();

    public ProfileCache(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void cacheUser(UserRRO user) {
        // A null user stores null, which shared preferences treat as removing the key.
        getPrefs().edit().putString(KEY_USER, user != null ? gson.toJson(user) : null).apply();
    }

    public void saveMarketingPreferences(HashMap<String, Object> preferences) {
        getPrefs().edit().putString(KEY_MARKETING_PREFERENCES, preferences != null ? gson.toJson(preferences) : null).apply();
    }

    /**
     * Writes under the same key as saveMarketingPreferences, so both calls overwrite each other's
     * value.
     */
    public void save(HashMap<String, Object> details) {
        saveMarketingPreferences(details);
    }
}
