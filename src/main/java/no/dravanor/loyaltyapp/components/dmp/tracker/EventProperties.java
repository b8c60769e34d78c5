/*
 * A mutable, string-keyed bag of event properties whose put methods return this so calls can be
 * chained. Equality and hash depend only on the map contents, and getValues exposes the live
 * backing map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class EventProperties {
    /**
     * Accepts null values. A repeated key overwrites the earlier value, so putInt("a",
     * 1).putString("a", "x") leaves "x".
     */
    private final HashMap<String, Object> values = new HashMap<>();

    public final EventProperties putInt(String key, Integer value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.values.put(key, value);
        return this;
    }

    public final EventProperties putObject(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.values.put(key, value);
        return this;
    }

    public final EventProperties putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.values.put(key, value);
        return this;
    }

    public final EventProperties putMap(String key, HashMap<String, Object> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.values.put(key, value);
        return this;
    }

    /**
     * Copies every entry in, replacing existing keys. DmpTracker relies on this to let later
     * sources win.
     */
    public final EventProperties putAll(Map<String, ? extends Object> entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.values.putAll(entries);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, not a subtype, before comparing maps.
        if (other == null || !Intrinsics.areEqual(EventProperties.class, other.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(this.values, ((EventProperties) other).values);
    }

    /**
     * Returns the backing map itself, so changes made through it alter this object and its hash.
     */
    public final HashMap<String, Object> getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
