/*
 * Contract for sending a personal-details update, plus the events PersonalDetailsPresenter posts
 * for each outcome.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;

public interface PersonalDetailsView {
    void updatePersonalDetails(ProfilePersonalDetails details, HashMap<String, Object> extras);

    class DetailsSavedEvent {
        public final ProfilePersonalDetails details;

        public DetailsSavedEvent(ProfilePersonalDetails details) {
            this.details = details;
        }
    }

    class TokenExpiredEvent {}

    class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(Throwable error) {
            this.error = error;
        }
    }

    /**
     * Posted for a 422 whose body is not recognised as a duplicate-msisdn error.
     */
    class ValidationErrorEvent {
        public Set<ValidationError> errors;

        public ValidationErrorEvent(Set<ValidationError> errors) {
            this.errors = errors;
        }
    }

    /**
     * Posted for a 422 that the error parser flags as a duplicate msisdn, not for a plain success.
     */
    class NoErrorsEvent {}
}
