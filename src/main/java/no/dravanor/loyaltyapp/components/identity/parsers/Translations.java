/*
 * Holds a key-to-text map of translations and resolves interest ids to Interest objects through
 * it.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.interests.Interest;

public class Translations {
    public Map<String, String> translations;

    public Translations() {
        // translates keys
        translations = new HashMap<>();
    }

    /**
     * Looks up interests.<id> first with the id lowercased, then as given; for "Sport" that is
     * interests.sport, then interests.Sport. Ids with neither key are dropped, so the result may
     * be shorter than the input.
     */
    public List<Interest> resolveInterests(List<String> mInterests) {
        List<Interest> resolvedInterests = new ArrayList<>();
        for (String interest : mInterests) {
            String translation = translations.get("interests." + interest.toLowerCase());
            if (translation == null) {
                translation = translations.get("interests." + interest);
            }
            if (translation != null) {
                resolvedInterests.add(new Interest(translation, interest));
            }
        }
        return resolvedInterests;
    }

    public String translate(String key) {
        // Returns null when the key has no translation.
        return translations.get(key);

    }

    public void setTranslations(Map<String, String> translations) {
        this.translations = translations;
    }
}
