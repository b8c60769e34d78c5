/*
 * Contract for starting a login from an email address, plus the four event types an implementation
 * posts to report how the attempt ended.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

public interface LoginAuthenticator {

				void authenticate(String email);

				class LoginSucceeded {
				}

				class LoginFailed {
								public final Throwable error;

								public LoginFailed(Throwable error) {
												this.error = error;
								}
				}

				class InvalidEmail {
				}

				class UnknownAccount {
				}
}
