/*
 * Declares a refresh request and three events that report its success, an expired token or an
 * error.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

public interface ProfileRefreshContract {
    void refresh();

    class SuccessEvent {

    }

    class TokenExpiredEvent {

    }

    class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(Throwable err) {
            this.error = err;
        }
    }
}
