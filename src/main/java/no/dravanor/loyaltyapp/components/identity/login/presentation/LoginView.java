/*
 * Callbacks a login screen implements, one for each outcome event the presenter receives.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

public interface LoginView {

				void showInvalidEmail();

				void showUnknownAccount();

				void showError(Throwable error);

				void showLoginSucceeded();
}
