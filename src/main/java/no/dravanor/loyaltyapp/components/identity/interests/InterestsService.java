/*
 * Contract for sending a member's chosen interests, plus the event types an implementation posts
 * for an expired token, rejected interests or another failure.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

/**
 * Contract for any interest persistence Service Provider
 */

public interface InterestsService {
    void saveInterests(ProfileInterests interests);

    class TokenExpiredEvent{

    }

    class InvalidInterestsEvent{

    }

    class ErrorEvent{
        public final Throwable error;

        public ErrorEvent(Throwable error) {
            this.error = error;
        }
    }
}
