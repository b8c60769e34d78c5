/*
 * Carries a member's consents as a free-form ordered map. The nested Serializer and Deserializer
 * write that map to, and read it from, the top level of a JSON object. Both use a private Gson
 * that only handles @Expose fields, and the map has no @Expose, so each adapter moves the entries
 * by hand. The adapters take effect only once registered on the Gson that does the parsing.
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

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserConsentsRRO {
    /**
     * Built without these adapters, so calling it from inside them does not loop back into them.
     */
    private static final Gson REFLECTIVE_GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd")
            .create();

    LinkedHashMap<String, Object> consents = new LinkedHashMap<>();

    public LinkedHashMap<String, Object> getConsents() {
        return consents;
    }

    public void setConsents(LinkedHashMap<String, Object> properties) {
        this.consents = properties;
    }

    public static class Serializer implements JsonSerializer<UserConsentsRRO> {
        @Override
        public JsonElement serialize(UserConsentsRRO src, Type typeOfSrc, JsonSerializationContext context) {
            // The reflective tree starts as {} because this class has no @Expose fields. Each
            // consent is then added as its own top-level key, e.g. a map entry newsletter=true
            // gives {"newsletter":true}. Values go through the outer context, so that Gson's
            // settings apply to them.
            JsonElement jsonObject = REFLECTIVE_GSON.toJsonTree(src);
            JsonObject jsonConsents = jsonObject.getAsJsonObject();

            for (Map.Entry<String, Object> consent : src.consents.entrySet()) {
                jsonConsents.add(consent.getKey(), context.serialize(consent.getValue()));
            }

            return jsonObject;
        }
    }

    public static class Deserializer implements JsonDeserializer<UserConsentsRRO> {
        @Override
        public UserConsentsRRO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The reflective parse yields a fresh instance with an empty map. Every key of the
            // JSON object then becomes an entry, with values in Gson's default Object shapes:
            // numbers as Double, objects as maps, arrays as lists. Input that is not a JSON object
            // throws IllegalStateException from getAsJsonObject.
            final UserConsentsRRO consents = REFLECTIVE_GSON.fromJson(json, UserConsentsRRO.class);
            for (Map.Entry<String, JsonElement> consent : json.getAsJsonObject().entrySet()) {
                consents.consents.put(consent.getKey(), context.deserialize(consent.getValue(), Object.class));
            }
            return consents;
        }
    }
}
