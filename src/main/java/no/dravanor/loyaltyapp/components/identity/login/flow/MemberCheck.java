/*
 * Contract for checking whether login credentials belong to a member, plus the events reporting
 * the result on the bus. Four outcome events carry the checked credentials; CheckFailed carries
 * the error instead.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public interface MemberCheck {
    /**
     * MemberCheckPresenter treats the flag as permission to register an unknown number instead of
     * posting MemberNotFound.
     */
    void checkMember(LoginCredentials credentials, boolean rememberMe);

    class MemberNotFound {
        public final LoginCredentials credentials;

        public MemberNotFound(LoginCredentials credentials) {
            this.credentials = credentials;
        }
    }

    class MemberExists {
        public final LoginCredentials credentials;

        public MemberExists(LoginCredentials credentials) {
            this.credentials = credentials;
        }
    }

    class CheckFailed {
        public final Throwable cause;

        public CheckFailed(Throwable cause) {
            this.cause = cause;
        }
    }

    class InvalidMember {
        public final LoginCredentials credentials;

        public InvalidMember(LoginCredentials credentials) {
            this.credentials = credentials;
        }
    }

    class RegistrationDone {
        public final LoginCredentials credentials;

        public RegistrationDone(LoginCredentials credentials) {
            this.credentials = credentials;
        }
    }


}
