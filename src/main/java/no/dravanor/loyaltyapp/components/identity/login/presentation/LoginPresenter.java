/*
 * Presenter contract: a view attaches, login requests are forwarded, and detach releases the view.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

public interface LoginPresenter {

				void authenticate(String email);

				void detach();

				void attach(LoginView view);
}
