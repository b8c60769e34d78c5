/*
 * Reads a JSON error response into validation errors and duplicate flags, with msisdn as the main
 * field. Each method returns an empty set or false for an empty string. A JSONException is printed
 * and swallowed, leaving what was found so far. Unlike the email parser, it reads msisdn errors
 * only when there is no properties object, and it looks for duplicated members in the email array.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsisdnErrorParser implements ErrorParser {

    @Override
    public Set<ValidationError> parseErrors(String jsonString) {
        Set<ValidationError> mErrors = new HashSet<>();
        if (jsonString.isEmpty())
            return mErrors;
        try {
            JSONObject contents = new JSONObject(jsonString);
            // Without an errors object this throws and the set stays empty.
            JSONObject errors = contents.getJSONObject("errors");
            if (errors.has("properties")) {
                JSONObject properties = errors.getJSONObject("properties");
                Iterator<?> iterator = properties.keys();
                while (iterator.hasNext()) {
                    String currKey = (String) iterator.next();
                    if (currKey.equalsIgnoreCase("interests")) {
                        continue;
                    }
                    JSONArray propertyErrors = properties.getJSONArray(currKey);
                    if (propertyErrors != null && propertyErrors.length() > 0) {
                        // Only the first error in each property's array becomes a ValidationError,
                        // keyed by that entry's property value.
                        JSONObject mError = propertyErrors.getJSONObject(0);
                        mErrors.add(new ValidationError(mError.getString("property"), mError.getString("error")));
                    }
                }
            } else if (errors.has("msisdn")) {
                JSONArray msisdnArray = ((JSONObject) contents.get("errors")).getJSONArray("msisdn");
                for (int i = 0; i < msisdnArray.length(); i++) {

                    // Entries with an error key become msisdn errors; others are skipped.
                    if (msisdnArray.getJSONObject(i).has("error")) {
                        JSONObject mError = msisdnArray.getJSONObject(i);
                        mErrors.add(new ValidationError("msisdn", mError.getString("error")));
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
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject errors = (JSONObject) jsonObject.get("errors");
            // Only the email array is checked here; with no email key, or an empty array, the
            // answer is false.
            if (errors.has("email")) {
                JSONArray emailArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("email");
                if (emailArray.length() == 0)
                    return false;
                for (int i = 0; i < emailArray.length(); i++) {
                    // An entry without error_type throws, which ends the scan and returns false.
                    if (emailArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                        return true;
                    }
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
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray msisdnArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("msisdn");
            if (msisdnArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < msisdnArray.length(); i++) {
                // The has check lets entries without error_type be skipped, so a later
                // duplicated_member entry is still found.
                if (msisdnArray.getJSONObject(i).has("error_type") && msisdnArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
