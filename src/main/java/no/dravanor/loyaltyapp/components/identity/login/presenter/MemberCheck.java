package no.dravanor.loyaltyapp.components.identity.login.presenter;

/**
 * Checks with the Identity service whether a member exists and notifies the
 * application with an event whenever the request has completed.
 * <p>
 * Subscribers should subscribe to the MemberCheck event types
 * such as CanLogin, ExistsNoLogin, MemberNotFound and CheckFailed
 * <p>
 * Each event type will have some additional properties that are relevant to
 * the event. (e.g email of member)
 */
public interface MemberCheck {

    /**
     * The result is never returned. It arrives only as one of the event classes below, posted on
     * the bus.
     */
    void checkMember(String email);

    class MemberExists {
    }

    class MemberNotFound {
        public final String email;

        public MemberNotFound(String email) {
            this.email = email;
        }
    }

    /**
     * The email is accepted but not kept, so subscribers cannot read it from this event.
     */
    class CanLogin {
        public CanLogin(String email) {
        }
    }

    class CheckFailed {
        public final Throwable error;

        public CheckFailed(Throwable error) {
            this.error = error;
        }
    }

    class ExistsNoLogin {
        public final String email;

        public ExistsNoLogin(String email) {
            this.email = email;
        }
    }

    /**
     * Posted for a 422 response. Like CanLogin, it does not keep the email.
     */
    class InvalidInput {
        public InvalidInput(String email) {
        }
    }
}
