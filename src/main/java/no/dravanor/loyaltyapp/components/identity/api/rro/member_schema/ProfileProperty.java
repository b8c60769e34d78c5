/*
 * Gson model of one schema property. The getters return the fields as parsed, so absent fields
 * stay null, or 0 for the two int limits.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One property of the member schema (type, format, allowed values, limits). */
public class ProfileProperty {
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("sub_type")
    String subType;
    @Expose
    @SerializedName("format")
    String format;
    @Expose
    @SerializedName("items")
    Items items;
    @Expose
    @SerializedName("values")
    List<String> values;
    /**
     * Primitive, so it is 0 when the JSON omits it; minYearsSince below behaves the same way.
     */
    @Expose
    @SerializedName("max_items")
    int maxItems;
    @Expose
    @SerializedName("min_years_since")
    int minYearsSince;
    /**
     * Boxed so that an absent value can be told apart from false; see isVisible.
     */
    @Expose
    @SerializedName("visible")
    Boolean visible;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getFormat() {
        return format;
    }

    public Items getItems() {
        return items;
    }

    public List<String> getValues() {
        return values;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getMinYearsSince() {
        return minYearsSince;
    }

    public boolean isVisible() {
        // An absent flag counts as visible: null gives true, and only an explicit false hides the
        // property.
        return visible == null || visible;
    }

    /** The element definition of an array property. */
    public static class Items {
        @Expose
        @SerializedName("type")
        String type;
        @Expose
        @SerializedName("options")
        List<String> options;

        public String getType() {
            return type;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
