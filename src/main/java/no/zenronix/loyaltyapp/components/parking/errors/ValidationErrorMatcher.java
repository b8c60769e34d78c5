/*
 * Tells whether a rejection body reports, under any field, an error whose code is is_not_valid,
 * using the errors object read by the parent class.
 */
package no.zenronix.loyaltyapp.components.parking.errors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Matches a rejection of which some field is not valid ("is_not_valid"). */
public final class ValidationErrorMatcher extends ErrorResponseParser {

    public final boolean matches(String body) {
        JsonObject errors = errors(body);
        if (errors == null) {
            return false;
        }
        for (String field : errors.keySet()) {
            if (!errors.get(field).isJsonArray()) {
                continue;
            }
            // For example, {"errors":{"registration_number":[{"error":"is_not_valid"}]}} returns
            // true here. Fields that are not arrays and entries that are not objects are skipped,
            // and the first match ends the scan.
            for (JsonElement error : errors.getAsJsonArray(field)) {
                if (error.isJsonObject() && error.getAsJsonObject().has("error")
                        && "is_not_valid".equals(error.getAsJsonObject().get("error").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
