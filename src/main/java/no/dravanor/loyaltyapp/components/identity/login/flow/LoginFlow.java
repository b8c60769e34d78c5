/*
 * Declares the login entry point and the event classes a login flow posts on the event bus.
 * LoginStarted and LoginFailed mark the start and the failure. ProfileLoaded reports a loaded
 * profile, but it keeps only one flag. LoginResponses is a plain holder for four Retrofit
 * responses from one login attempt.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;

import retrofit2.Response;

public interface LoginFlow {
    void startLogin(LoginIdentifier identifier, boolean rememberMe);

    class LoginStarted {
        /**
         * The identifier is not stored, so subscribers learn only that a login started.
         */
        public LoginStarted(LoginIdentifier identifier) {

        }
    }

    class ProfileLoaded {
        public boolean registered;

        /**
         * Only rememberMe is kept, under the name registered; the identifier, member code and
         * profile are dropped. For example, startLogin(id, false) leads to registered == false.
         */
        public ProfileLoaded(LoginIdentifier identifier, int memberCode, UserProfileRRO userProfile, boolean rememberMe) {
            registered = rememberMe;
        }
    }

    class LoginFailed {
        public final Throwable cause;

        public LoginFailed(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * Immutable after construction: the four responses are set once and exposed only through
     * getters, and any of them may be null if passed so.
     */
    class LoginResponses {

        private Response<UserRRO> userResponse;
        private Response<ResponseBody> statusResponse;
        private Response<MemberSchemaRRO> memberSchemaResponse;
        private Response<AuthenticationRRO> authResponse;

        public LoginResponses(Response<UserRRO> userResponse, Response<ResponseBody> statusResponse, Response<MemberSchemaRRO> memberSchemaResponse, Response<AuthenticationRRO> authResponse) {
            this.userResponse = userResponse;
            this.statusResponse = statusResponse;
            this.memberSchemaResponse = memberSchemaResponse;
            this.authResponse = authResponse;
        }

        public Response<AuthenticationRRO> getAuthResponse() {
            return authResponse;
        }

        public Response<MemberSchemaRRO> getMemberSchemaResponse() {
            return memberSchemaResponse;
        }

        public Response<ResponseBody> getStatusResponse() {
            return statusResponse;
        }

        public Response<UserRRO> getUserResponse() {
            return userResponse;
        }
    }

}
