/*
 * Carries the personal details read from a validated page and the keys of all that page's
 * properties, posted when Next succeeds.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileUpdateSubmitEvent {
    ProfilePersonalDetails personalDetails;
    List<String> changedFields;

    public ProfileUpdateSubmitEvent(ProfilePersonalDetails personalDetails, List<String> changedFields) {
        this.personalDetails = personalDetails;
        this.changedFields = changedFields;
    }

}
