/*
 * Submission contract plus the event types that registration requests post on the EventBus. The
 * empty classes VerificationSentEvent, ConflictEvent and AlreadyRegisteredEvent carry no data, so
 * subscribers react to their type alone.
 */
package no.dravanor.loyaltyapp.components.identity.registration.requests;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public interface RegistrationEvents {
    void submit(LoginIdentifier identifier, ProfilePersonalDetails profileDetails, HashMap<String, Object> params);




    class ContactConsentsEvent {
        public final LoginCredentials user;
        public final Set<ValidationError> consents;

        /**
         * Stores the user and exposes the validation errors as consents.
         */
        public ContactConsentsEvent(LoginCredentials user, ProfilePersonalDetails personalDetails,
                                    Set<ValidationError> errors) {
            this.user = user;
            this.consents = errors;
        }
    }

    class VerificationSentEvent {

    }

    class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(Throwable throwable) {
            error = throwable;
        }
    }

    /**
     * Unlike the other events, its message is a mutable public field and there is no constructor.
     */
    class ErrorMessageEvent {
        public String message;
    }

    class ConflictEvent {

    }

    class AlreadyRegisteredEvent {

    }


}
