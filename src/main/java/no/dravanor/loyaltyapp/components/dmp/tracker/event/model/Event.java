/*
 * Immutable value for one tracked event: a properties map, a creation time, a type and an optional
 * database id. Gson handles only the three exposed fields, under the names properties, created_at
 * and event_type, so the id never reaches the JSON. Equality and hashing cover all four fields, so
 * the same event compares unequal before and after it is stored.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class Event {

    @Expose
    @SerializedName("properties")
    private final HashMap<String, Object> properties;

    @Expose
    @SerializedName("created_at")
    private final Date createdAt;

    @Expose
    @SerializedName("event_type")
    private final String type;

    /**
     * Null until the event is stored; EventDao.insert returns a copy that carries the generated
     * row id.
     */
    private final Long id;

    public Event(HashMap<String, Object> properties, Date createdAt, String type, Long id) {
        this.properties = properties;
        this.createdAt = createdAt;
        this.type = type;
        this.id = id;
    }

    /**
     * Returns a copy with a null id, so a later insert gets a fresh autoincrement id instead of
     * replacing an existing row. The properties map is passed by reference and is not copied.
     */
    public final Event withoutId() {
        Date date = this.createdAt;
        HashMap<String, Object> properties = this.properties;
        String type = this.type;
        return new Event(properties, date, type, null);
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    public final Long getId() {
        return id;
    }

    public final HashMap<String, Object> getProperties() {
        return properties;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise each field is compared with
        // null-tolerant Objects.equals.
        if (this != other) {
            if (!(other instanceof Event)) {
                return false;
            }

            Event that = (Event) other;
            if (!Objects.equals(this.properties, that.properties)) {
                return false;
            }

            if (!Objects.equals(this.createdAt, that.createdAt)) {
                return false;
            }

            if (!Objects.equals(this.type, that.type)) {
                return false;
            }

            if (!Objects.equals(this.id, that.id)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int idHash = 0;
        // Uses the usual multiplier of 31 and assumes properties, createdAt and type are non-null;
        // only a null id is handled, and it adds 0.
        int result = (this.properties.hashCode() * 31 + this.createdAt.hashCode()) * 31 + this.type.hashCode();
        if (this.id != null) {
            idHash = this.id.hashCode();
        }

        return result * 31 + idHash;
    }

    @Override
    public String toString() {
        return "Event(properties=" + this.properties + ", createdAt=" + this.createdAt + ", type=" + this.type + ", id=" + this.id + ")";
    }
}
