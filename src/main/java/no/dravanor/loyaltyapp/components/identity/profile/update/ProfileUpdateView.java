/*
 * Contract for a partial profile update whose outcome comes back through UpdateCallback, with one
 * method per outcome.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;

public interface ProfileUpdateView {
    void updateProfile(HashMap<String, Object> detailsMap, UpdateCallback callback);

    interface UpdateCallback {
        void success();
        void onError();
        void onValidationErrors(Set<ValidationError> errors);
        /**
         * ProfileUpdater calls this for a 422 whose body the parser flags as a duplicate msisdn.
         */
        void onInvalid();
        void tokenExpired();
    }
}
