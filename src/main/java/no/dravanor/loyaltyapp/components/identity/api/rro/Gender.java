/*
 * Maps a gender between the string the API uses, the localized label shown to the user, and the
 * enum constant; both lookups return null when nothing matches.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import android.content.Context;
import android.content.res.Resources;

import no.dravanor.loyaltyapp.components.identity.StringIds;

public enum Gender {
    MAN("Man", StringIds.genderMan), WOMAN("Woman", StringIds.genderWoman),;

    private final String apiName;
    private final int displayNameId;

    Gender(String apiName, int displayNameId) {
        this.apiName = apiName;
        this.displayNameId = displayNameId;
    }

    /**
     * Exact, case-sensitive match against "Man" or "Woman"; null or any other text, such as "man",
     * gives null.
     */
    public static Gender fromApiName(String value) {
        if (MAN.getApiName().equals(value)) {
            return MAN;
        } else if (WOMAN.getApiName().equals(value)) {
            return WOMAN;
        }
        return null;
    }

    /**
     * Compares against the current localized strings, so a label only matches under the locale it
     * was shown in. A null value returns null before resources are read.
     */
    public static Gender fromDisplayName(String value, Resources resources) {
        if (value == null) {
            return null;
        } else if (resources.getString(MAN.displayNameId).equals(value)) {
            return MAN;
        } else if (resources.getString(WOMAN.displayNameId).equals(value)) {
            return WOMAN;
        }
        return null;
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayName(Context context) {
        return context.getString(displayNameId);
    }
}
