/*
 * Pairs a gender's API name with its translated display label, and builds the list of genders to
 * offer from a Translations source.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

public class Gender {
    private String apiName;
    private String displayName;

    public Gender(String apiName, String displayName) {
        this.apiName = apiName;
        this.displayName = displayName;
    }

    public static List<Gender> retrieveAvailableGenders(final Translations translations) {
        List<Gender> genderList = new ArrayList<>();

        // Translation keys double as API names; each gender is added only when its key translates
        // to non-null, so the list may be empty, with man before woman.
        String man = translations.translate("man");
        if (man != null) {
            genderList.add(new Gender("man", man));
        }

        String woman = translations.translate("woman");
        if (woman != null) {
            genderList.add(new Gender("woman", woman));
        }

        return genderList;
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
