/*
 * Validates the set-password form and drives SetPasswordView while the interactor works. submit
 * checks in order that the email and token are present, that the password is non-empty and matches
 * its confirmation, and that it reaches the minimum length. Only then does it show loading and
 * call changePassword. Results return over the EventBus: a FailureEvent restores the form and
 * shows the error, and a ProfileLoaded event completes the screen. Every view call is skipped when
 * no view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import kotlin.jvm.internal.Intrinsics;

import app.mvp.base.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SetPasswordPresenter extends MvpPresenter<SetPasswordView> {
    private final EventBus eventBus;
    private final SetPasswordInteractor interactor;
    /**
     * Injected minimum length; a password of exactly this length is accepted.
     */
    private final int passwordMinLength;

    public SetPasswordPresenter(SetPasswordInteractor setPasswordInteractor, EventBus eventBus, int passwordMinLength) {
        Intrinsics.checkNotNullParameter(setPasswordInteractor, "setPasswordInteractor");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.interactor = setPasswordInteractor;
        this.eventBus = eventBus;
        this.passwordMinLength = passwordMinLength;
    }

    /**
     * Guarded because EventBus throws when the same subscriber is registered twice.
     */
    public final void registerEventBus() {
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public final void unregisterEventBus() {
        this.eventBus.unregister(this);
    }

    /**
     * Re-enables the submit button before the view closes the screen.
     */
    public final void onCancel() {
        SetPasswordView view = getView();
        if (view != null) {
            view.hideLoading();
        }
        SetPasswordView view2 = getView();
        if (view2 != null) {
            view2.cancel();
        }
    }

    public final void submit(String password, String passwordConfirmation, String email, String token) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(token, "token");
        // A missing email or token cancels the screen instead of showing an error, since the form
        // has no fields for them. Example with a minimum of 8: "abc" twice shows too short,
        // "abcdefgh" against "abcdefgX" shows a mismatch, and "abcdefgh" twice submits.
        if (!(email.length() == 0) && !(token.length() == 0)) {
            if (!(password.length() == 0) && Intrinsics.areEqual(password, passwordConfirmation)) {
                if (password.length() < this.passwordMinLength) {
                    SetPasswordView view2 = getView();
                    if (view2 != null) {
                        view2.showPasswordTooShort();
                    }
                    return;
                }
                SetPasswordView view3 = getView();
                if (view3 != null) {
                    view3.showLoading();
                }
                this.interactor.changePassword(email, password, token);
                return;
            }
            SetPasswordView view = getView();
            if (view != null) {
                view.showPasswordMismatch();
            }
            return;
        }
        SetPasswordView view4 = getView();
        if (view4 != null) {
            view4.cancel();
        }
    }

    /**
     * Runs on the main thread; the localized message may be null, which the activity's showError
     * ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(SetPasswordInteractor.FailureEvent failureEvent) {
        Intrinsics.checkNotNullParameter(failureEvent, "event");
        SetPasswordView view = getView();
        if (view != null) {
            view.hideLoading();
        }
        SetPasswordView view2 = getView();
        if (view2 != null) {
            view2.showError(failureEvent.getError().getLocalizedMessage());
        }
    }

    /**
     * Both the password change and the login succeeded: re-enable the button, show the toast, then
     * let the view finish or ask for notification permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFlow.ProfileLoaded profileLoaded) {
        Intrinsics.checkNotNullParameter(profileLoaded, "event");
        SetPasswordView view = getView();
        if (view != null) {
            view.hideLoading();
        }
        SetPasswordView view2 = getView();
        if (view2 != null) {
            view2.openNextScreen();
        }
        SetPasswordView view3 = getView();
        if (view3 == null) {
            return;
        }
        view3.onPasswordSaved();
    }
}
