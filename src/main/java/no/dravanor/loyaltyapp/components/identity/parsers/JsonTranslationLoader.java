/*
 * Builds a Translations object from a JSON document by flattening the translations maps of its
 * schema and consents sections into one key-to-text map.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTranslationLoader implements TranslationLoader {

    private HashMap<String, String> parseTranslations(String section, String jsonString) {
        HashMap<String, String> sectionTranslations = new HashMap<>();
        try {
            // If the section or its translations object is missing, the exception is printed and
            // an empty map comes back for this section only, so the other section still loads.
            JSONObject schema = new JSONObject(jsonString).getJSONObject(section).getJSONObject("translations");
            Iterator<?> iterator = schema.keys();
            String currKey;
            while (iterator.hasNext()) {
                currKey = (String) iterator.next();
                sectionTranslations.put(currKey, schema.getString(currKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sectionTranslations;
    }

    @Override
    public Translations load(String jsonString) {
        Translations translations = new Translations();
        if (jsonString.isEmpty())
            return translations;

        HashMap<String, String> mTranslations = parseTranslations("schema", jsonString);
        // Consents are merged after schema, so a key present in both ends up with the consents
        // text.
        mTranslations.putAll(parseTranslations("consents", jsonString));
        translations.setTranslations(mTranslations);
        return translations;
    }
}
