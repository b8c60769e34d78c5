/*
 * Wraps one ProfilePersonalDetails value, set in the constructor and exposed through a getter; the
 * final field keeps that reference from being replaced later.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class PersonalDetailsHolder {
    private final ProfilePersonalDetails personalDetails;

    public PersonalDetailsHolder(ProfilePersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
    }

    public ProfilePersonalDetails getPersonalDetails() {
        return personalDetails;
    }
}
