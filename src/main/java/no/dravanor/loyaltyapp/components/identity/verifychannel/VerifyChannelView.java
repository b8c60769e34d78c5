/*
 * View contract for the verify-channel screen. The nested helper stands in for a default-argument
 * finish call and routes to onVerificationResult.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface VerifyChannelView extends MvpView {
    void onVerificationResult(boolean requiresPassword);

    void showMessage(String message);

    void showMessageRes(int messageRes);

    void showPasswordSetup();

    public static final class VerifyChannelViewDefaults {
        // Fills in the default for requiresPassword when bit 0 of the mask is set.
        public static void finishAndContinue$default(VerifyChannelView view, boolean requiresPassword, int defaults, Object handler) {
            // A non-null handler throws. Presenters pass a mask of 1 and a null handler, so the
            // second argument is ignored and false is used.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: finishAndContinue");
            } else if ((defaults & 1) != 0) {
                requiresPassword = false;
                view.onVerificationResult(requiresPassword);
            } else {
                view.onVerificationResult(requiresPassword);
            }
        }
    }
}
