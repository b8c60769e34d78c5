package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Marshalls properties into JSON objects.
 */
public final class PropertiesMarshaller {
    private final Gson gson;

    public PropertiesMarshaller(Gson gson) {
        this.gson = gson;
    }

    /**
     * Parses JSON object as properties.
     */
    public final HashMap<String, Object> fromJson(String raw) {
        // With Object values, Gson reads JSON numbers as Double, so {"n":1} comes back with n =
        // 1.0.
        Object parsed = this.gson.fromJson(raw, new PropertiesTypeToken().getType());
        // Gson returns null for null or empty input, so this can return null.
        return (HashMap) parsed;
    }

    /**
     * Marshalls properties into JSON object.
     */
    public final String toJson(HashMap<String, Object> entries) {
        String string = this.gson.toJson(entries);
        return string;
    }
}
