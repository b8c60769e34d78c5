/*
 * Picks which channel to verify from the activity's parameters and turns interactor events into
 * view calls. The EventBus delivers those events on the main thread. Each handler, and the
 * invalid-parameter path, ends by calling onVerificationResult on the view, which finishes the
 * activity. When no view is attached, the view calls are skipped.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import no.dravanor.loyaltyapp.components.identity.StringIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VerifyChannelPresenter extends app.mvp.base.BasePresenter<VerifyChannelView> {
    private final EventBus eventBus;
    private final VerifyChannelInteractor interactor;
    private final boolean setPasswordAfterVerify;

    public VerifyChannelPresenter(VerifyChannelInteractor verifyChannelInteractor, EventBus eventBus, boolean setPasswordAfterVerify) {
        Intrinsics.checkNotNullParameter(verifyChannelInteractor, "verifyChannelInteractor");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.interactor = verifyChannelInteractor;
        this.eventBus = eventBus;
        this.setPasswordAfterVerify = setPasswordAfterVerify;
    }

    private final void verifyEmailInteractor(String email, String token) {
        this.interactor.verifyEmail(email, token);
    }

    private final void verifyMsisdnInteractor(String msisdn, String token) {
        this.interactor.verifyMsisdn(msisdn, token);
    }

    /**
     * The isRegistered guard matters because greenrobot EventBus throws if the same subscriber
     * registers twice.
     */
    public final void registerEventBus() {
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    /**
     * A phone number wins when both channels are present with a token. For example, ("a", "b",
     * "t") verifies msisdn "a". Without a token, or with neither channel, it logs and finishes
     * with requiresPassword false.
     */
    public final void startVerification(String msisdn, String email, String token) {
        if (msisdn != null && token != null) {
            verifyMsisdnInteractor(msisdn, token);
        } else if (email == null || token == null) {
            // The token's value is replaced by a placeholder in the log. A null token prints as
            // "null".
            Log.e("VerifyChannel", "Cannot verify channel: " + msisdn + ", " + email + ", " + (token != null ? "<hidden>" : null));
            VerifyChannelView view = getView();
            if (view != null) {
                VerifyChannelView.VerifyChannelViewDefaults.finishAndContinue$default(view, false, 1, null);
                return;
            }
            return;
        } else {
            verifyEmailInteractor(email, token);
        }
    }

    public final void unregisterEventBus() {
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(VerifyChannelInteractor.InteractorFailure event) {
        Intrinsics.checkNotNullParameter(event, "event");
        VerifyChannelView view = getView();
        if (view != null) {
            String localizedMessage = event.getError().getLocalizedMessage();
            Unit unit;
            if (localizedMessage != null) {
                view.showMessage(localizedMessage);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // A null unit means no localized message was shown.
            if (unit == null) {
                view.showMessageRes(StringIds.generic_error);
            }
            VerifyChannelView.VerifyChannelViewDefaults.finishAndContinue$default(view, false, 1, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(VerifyChannelInteractor.InteractorSuccess event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.setPasswordAfterVerify) {
            VerifyChannelView view = getView();
            if (view != null) {
                view.showPasswordSetup();
            }
        } else {
            VerifyChannelView view2 = getView();
            if (view2 != null) {
                view2.showMessageRes(StringIds.channel_verified);
            }
        }
        VerifyChannelView view3 = getView();
        if (view3 != null) {
            view3.onVerificationResult(event.getRequiresPassword());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(VerifyChannelInteractor.NotAuthenticated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        VerifyChannelView view = getView();
        if (view != null) {
            view.showMessageRes(StringIds.not_logged_in);
        }
        VerifyChannelView view2 = getView();
        if (view2 != null) {
            VerifyChannelView.VerifyChannelViewDefaults.finishAndContinue$default(view2, false, 1, null);
        }
    }
}
