/*
 * Sends the phone number and link token to the verifier and turns its callback into one view call:
 * verified, error, or session expired. Each view call is made only if a view is still attached
 * when the callback arrives, since the request may finish after the screen has gone.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import app.mvp.base.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier;
import no.dravanor.loyaltyapp.components.identity.profile.update.TokenRefreshCallback;
import no.dravanor.loyaltyapp.components.identity.session.Task;

/**
 * Verifies the phone number with the token of the SMS link ({@code PUT members/channels/msisdn/{msisdn}/verify});
 * when the session cannot be refreshed any more the post-logout operation runs.
 */
public class VerifyMsisdnLinkPresenter extends MvpPresenter<StatesNavigator.View> implements StatesNavigator {

    private final MsisdnVerifier verifier;
    private final Task postLogoutOperation;

    public VerifyMsisdnLinkPresenter(MsisdnVerifier verifier, Task postLogoutOperation) {
        this.verifier = verifier;
        this.postLogoutOperation = postLogoutOperation;
    }

    @Override
    public void verifyMsisdn(String msisdn, String token) {
        // Loading is shown only when a view is attached at the moment of the call.
        if (isViewAttached()) {
            getView().showLoading();
        }
        verifier.verifyMsisdn(msisdn, token, new TokenRefreshCallback() {
            @Override
            public void tokenExpired() {
                // The post-logout operation runs even when no view is attached, so the expired
                // session is cleared either way.
                postLogoutOperation.execute();
                if (isViewAttached()) {
                    getView().showSessionExpired();
                }
            }

            @Override
            public void success() {
                if (isViewAttached()) {
                    getView().showMsisdnVerified();
                }
            }

            @Override
            public void error(Throwable err) {
                if (isViewAttached()) {
                    getView().showError(err);
                }
            }
        });
    }
}
