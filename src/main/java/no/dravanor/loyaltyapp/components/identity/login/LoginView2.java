/*
 * Screen operations a login presenter can drive on its view. They cover switching between the
 * member-check, authentication, login-option, email, phone and password forms, showing progress or
 * registration and terms, and reporting specific failures such as network errors, invalid
 * credentials, invalid email or failed authentication.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.phone.PhonePattern;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public interface LoginView2 extends MvpView {
    void hideLoading();

    void hideLoginOptions();

    void hideMemberCheck();

    void hideAuthentication();

    /**
     * LoginFlow.apply calls this when the restored step is authentication.
     */
    void showAuthentication();

    void showEmailError(String str);

    void showEmailForm();

    void showError(Throwable th);

    void showLoginForm();

    void showLoginOptions();

    void showMemberCheck();

    void showMemberExists();

    void showMsisdnForm();

    void showPasswordForm();

    void showPhoneError(String str);

    void showPhonePatterns(List<PhonePattern> list, PhonePattern phonePattern);

    void showProgress();

    void showRegistration();

    void showSetPassword();

    void showTerms(LoginCredentials loginCredentials);

    void showMessage(String message);

    void prefillEmail(String email, Boolean success);

    void openTermsAndConditions();

    void showNetworkError();

    void showInvalidCredentials();

    void showInvalidEmail();

    void showAuthenticationFailed();

    void skipAuthentication();
}
