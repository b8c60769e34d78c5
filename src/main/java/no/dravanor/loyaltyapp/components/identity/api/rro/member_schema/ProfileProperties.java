/*
 * Holds the schema's properties keyed by name. Gson fills them through the nested Deserializer
 * when that deserializer is registered for this type, and callers read one property by name or the
 * whole ordered map.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.Map;

/** The properties of the member schema by name, in the order the schema gives them. */
public class ProfileProperties {
    /**
     * Insertion-ordered map, and getProperties returns it live, so changes a caller makes to it
     * show here.
     */
    private final LinkedTreeMap<String, ProfileProperty> properties = new LinkedTreeMap<>();

    public LinkedTreeMap<String, ProfileProperty> getProperties() {
        return properties;
    }

    public ProfileProperty get(String name) {
        // Gives null for a name the schema lacks.
        return properties.get(name);
    }

    public static class Deserializer implements JsonDeserializer<ProfileProperties> {
        @Override
        public ProfileProperties deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            ProfileProperties result = new ProfileProperties();
            // Needs a JSON object, since getAsJsonObject throws otherwise; each value becomes a
            // ProfileProperty through the context, in document order.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                result.properties.put(entry.getKey(), context.deserialize(entry.getValue(), ProfileProperty.class));
            }
            return result;
        }
    }
}
