package no.dravanor.loyaltyapp.components.identity.login.magiclink;

/**
 * Responsible for sending a magic link to the identity service for a given email
 * The outcome of the magic link can be observed by subscribing to an event
 */
public interface MagicLinkContract {

    final class Sent {
        private final String email;

        public Sent(String email) {
            this.email = email;
        }

        public final String getEmail() {
            return email;
        }
    }

    final class Failure {

        private final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    /**
     * Posted when the service answers 404. It has no fields, so a subscriber that needs the email
     * has to keep it itself.
     */
    final class NotFound {
    }

    /**
     * Picks between a magic link and a password reset based on configuration.
     */
    void submitEmail(String email);

    void sendMagicLink(String email);
}
