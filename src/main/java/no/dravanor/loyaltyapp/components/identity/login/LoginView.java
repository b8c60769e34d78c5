/*
 * Operations the login screen offers its presenter: moving on, showing field, email and password
 * errors, reporting the login result or success, and hiding progress.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import app.mvp.base.PresenterView;

public interface LoginView extends PresenterView<LoginView2> {

    void navigateNext();

    void showFieldError(String field, String error);

    void showEmailError(String error);

    void showPasswordError(String error);

    void showLoginResult(String error, String title, boolean finish);

    void showLoginSuccess();

    void hideProgress();
}
