/*
 * Declares the two verification operations, which return nothing. Implementations report outcomes
 * by posting the nested event types on an EventBus, and the presenter subscribes to those events.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import kotlin.jvm.internal.Intrinsics;

public interface VerifyChannelInteractor {

    /**
     * Carries the error of a failed check or verify call. The presenter displays its localized
     * message.
     */
    public static final class InteractorFailure {
        private final Throwable error;

        public InteractorFailure(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    /**
     * Only the requiresPassword flag is kept and exposed.
     */
    public static final class InteractorSuccess {
        private final boolean requiresPassword;

        public InteractorSuccess(boolean requiresPassword, String token) {
            this.requiresPassword = requiresPassword;
        }

        // Fills in the defaults for the arguments flagged in the bit mask.
        public InteractorSuccess(boolean requiresPassword, String token, int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // For example, a mask of 3 sets both bits, giving (false, null). This is the call
            // onVerifyResponse makes.
            this((defaults & 1) != 0 ? false : requiresPassword, (defaults & 2) != 0 ? null : token);
        }

        public final boolean getRequiresPassword() {
            return this.requiresPassword;
        }
    }

    /**
     * Marker event with no fields, posted when no user is logged in.
     */
    public static final class NotAuthenticated {
    }

    void verifyEmail(String email, String token);

    void verifyMsisdn(String msisdn, String token);
}
