/*
 * Callbacks SetPasswordPresenter drives on the set-password screen: validation messages, loading
 * state, success and cancellation.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SetPasswordView extends MvpView {
    void cancel();

    void hideLoading();

    void onPasswordSaved();

    void openNextScreen();

    void showError(String str);

    void showLoading();

    void showPasswordMismatch();

    void showPasswordTooShort();
}
