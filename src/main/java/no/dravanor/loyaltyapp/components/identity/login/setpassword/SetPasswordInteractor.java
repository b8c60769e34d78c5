/*
 * Contract for changing a password from an email, a new password and a token. FailureEvent carries
 * a non-null error to event bus subscribers such as SetPasswordPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import kotlin.jvm.internal.Intrinsics;

public interface SetPasswordInteractor {

    final class FailureEvent {
        private final Throwable error;

        public FailureEvent(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "error");
            this.error = th;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    void changePassword(String str, String str2, String str3);
}
