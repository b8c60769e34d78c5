/*
 * Turns a JSON error response into a set of field validation errors and answers whether its msisdn
 * error list reports a duplicated member. Every method returns an empty set or false for an empty
 * string. Any JSONException is printed and swallowed, so callers get whatever was gathered before
 * the failure.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailErrorParser implements ErrorParser {

    @Override
    public Set<ValidationError> parseErrors(String jsonString) {
        Set<ValidationError> mErrors = new HashSet<>();
        if (jsonString.isEmpty())
            return mErrors;
        try {
            JSONObject contents = new JSONObject(jsonString);
            // A response without an errors object throws here, so the caller gets an empty set.
            JSONObject errors = contents.getJSONObject("errors");
            if (errors.has("properties")) {
                JSONObject properties = errors.getJSONObject("properties");
                Iterator<?> iterator = properties.keys();
                while (iterator.hasNext()) {
                    String currKey = (String) iterator.next();
                    // Keys named interests, in any letter case, are skipped, so their errors never
                    // reach the result.
                    if (currKey.equalsIgnoreCase("interests")) {
                        continue;
                    }
                    JSONArray propertyErrors = properties.getJSONArray(currKey);
                    if (propertyErrors != null && propertyErrors.length() > 0) {
                        // Only the first entry of each property's array is kept; for example
                        // {"name":[{"property":"name","error":"required"}, ...]} adds just
                        // ValidationError("name", "required").
                        JSONObject mError = propertyErrors.getJSONObject(0);
                        mErrors.add(new ValidationError(mError.getString("property"), mError.getString("error")));
                    }
                }
            }
            // This block runs even when properties were read, so one response can yield both
            // property and email errors.
            if (errors.has("email")) {
                JSONArray emailArray = ((JSONObject) contents.get("errors")).getJSONArray("email");
                for (int i = 0; i < emailArray.length(); i++) {
                    // Entries without an error key are skipped; each one that has it is filed
                    // under the field name email.
                    if (emailArray.getJSONObject(i).has("error")) {
                        JSONObject mError = emailArray.getJSONObject(i);
                        mErrors.add(new ValidationError("email", mError.getString("error")));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mErrors;
    }

    @Override
    public boolean hasDuplicateMember(String jsonString) {
        if (jsonString.isEmpty())
            return false;
        try {
            // A missing errors object or msisdn array throws and is treated as no duplicate.
            JSONArray msisdnArray = ((JSONObject) new JSONObject(jsonString).get("errors")).getJSONArray("msisdn");
            if (msisdnArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < msisdnArray.length(); i++) {
                // The first entry whose error_type is duplicated_member decides; an entry lacking
                // error_type throws, which ends the scan with false.
                if (msisdnArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean hasDuplicateMsisdn(String jsonString) {
        if (jsonString.isEmpty())
            return false;
        try {
            // Reads the same msisdn array and error_type value as hasDuplicateMember, so both
            // methods give the same answer for any input.
            JSONArray msisdnArray = ((JSONObject) new JSONObject(jsonString).get("errors")).getJSONArray("msisdn");
            if (msisdnArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < msisdnArray.length(); i++) {
                if (msisdnArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
