/*
 * Keeps a map of properties persisted as one JSON string under the "properties" preference key and
 * loads it into memory on first read. getProperties parses the stored string once through the
 * marshaller and then keeps returning the same cached map. The only write this class makes to
 * preferences is the removal in clear(), which also swaps the cache for an empty map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PropertiesStore {
    private final PropertiesMarshaller marshaller;

    private final SharedPreferences preferences;
    private HashMap<String, Object> properties;

    /**
     * Creates in-memory and persistent properties storage.
     */
    public PropertiesStore(SharedPreferences sharedPreferences, PropertiesMarshaller propertiesMarshaller) {
        this.preferences = sharedPreferences;
        this.marshaller = propertiesMarshaller;
    }

    /**
     * Clears storage.
     */
    public final void clear() {
        this.properties = new HashMap<>();
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("properties");
        editor.apply();
    }

    /**
     * Gets all stored properties.
     */
    public final HashMap<String, Object> getProperties() {
        if (this.properties == null) {
            PropertiesMarshaller propertiesMarshaller = this.marshaller;
            // A missing key falls back to "{}", which parses to an empty map.
            String string = this.preferences.getString("properties", "{}");
            Intrinsics.checkNotNull(string);
            this.properties = propertiesMarshaller.fromJson(string);
        }
        HashMap<String, Object> hashMap = this.properties;
        // Throws if the stored JSON parsed to null.
        Intrinsics.checkNotNull(hashMap);
        return hashMap;
    }
}
