package no.zenronix.loyaltyapp.components.parking.errors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the body of a rejected request (HTTP 422): {"errors": {field: [{"error": code, "error_type": type}]}}.
 */
public class ErrorResponseParser {

    /** The field errors of the body, null when it has none or is not JSON. */
    protected final JsonObject errors(String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("errors")
                    || !root.getAsJsonObject().get("errors").isJsonObject()) {
                return null;
            }
            return root.getAsJsonObject().getAsJsonObject("errors");
        } catch (RuntimeException e) {
            return null;
        }
    }

    public final boolean hasErrors(String body) {
        JsonObject errors = errors(body);
        return errors != null && errors.size() > 0;
    }
}
