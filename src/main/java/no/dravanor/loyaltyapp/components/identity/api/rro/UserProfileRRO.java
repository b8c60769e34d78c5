/*
 * Carries a member's profile properties as an ordered map of arbitrary keys. The nested Serializer
 * and Deserializer write these to, and read them from, the top level of a JSON object rather than
 * under a "properties" key. The private Gson sees no @Expose field here, so each adapter moves the
 * entries by hand. getPersonalDetails gives ProfilePersonalDetails its own copy of the map for
 * typed access.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.Map;

public class UserProfileRRO {
    /**
     * Built without these adapters, so calling it from inside them does not loop back into them.
     */
    private static final Gson REFLECTIVE_GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd")
            .create();

    /**
     * Gson's LinkedTreeMap iterates in insertion order, so properties keep the order in which they
     * were read or added.
     */
    LinkedTreeMap<String, Object> properties = new LinkedTreeMap<>();

    public LinkedTreeMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(LinkedTreeMap<String, Object> properties) {
        this.properties = properties;
    }

    /**
     * Each call builds a new ProfilePersonalDetails with its own copy of the map, so edits to it
     * do not change this profile.
     */
    public ProfilePersonalDetails getPersonalDetails() {
        return new ProfilePersonalDetails(this);
    }

    public static class Serializer implements JsonSerializer<UserProfileRRO> {
        @Override
        public JsonElement serialize(UserProfileRRO src, Type typeOfSrc, JsonSerializationContext context) {
            // Each property is serialized through the outer context, so a Date value follows that
            // Gson's date settings, not the "yyyy-MM-dd" set above. E.g. first_name="X" comes out
            // as {"first_name":"X"} at the top level.
            JsonElement jsonObject = REFLECTIVE_GSON.toJsonTree(src);
            JsonObject jsonProperties = jsonObject.getAsJsonObject();

            for (Map.Entry<String, Object> prop : src.properties.entrySet()) {
                jsonProperties.add(prop.getKey(), context.serialize(prop.getValue()));
            }

            return jsonObject;
        }
    }

    public static class Deserializer implements JsonDeserializer<UserProfileRRO> {
        @Override
        public UserProfileRRO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The reflective parse gives an empty map. Every top-level key then becomes a
            // property, with numbers as Double and nested objects as maps, so a birthday arrives
            // as a String and ProfilePersonalDetails.get converts it.
            final UserProfileRRO profile = REFLECTIVE_GSON.fromJson(json, UserProfileRRO.class);
            for (Map.Entry<String, JsonElement> prop : json.getAsJsonObject().entrySet()) {
                profile.properties.put(prop.getKey(), context.deserialize(prop.getValue(), Object.class));
            }
            return profile;
        }
    }
}
