/*
 * Identifies a login by either an email or msisdn credentials, plus a value; each constructor sets
 * one of the two and leaves the other null.
 */
package no.dravanor.loyaltyapp.components.identity.lookup;

import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class LoginIdentifier {

	public final String email;
	public final String value;
	public final LoginCredentials msisdn;

	public LoginIdentifier(String email, String value) {
		LoginMethod method = LoginMethod.Email;
		this.email = email;
		this.value = value;
		msisdn = null;
	}

	public LoginIdentifier(LoginCredentials msisdn, String value) {
		LoginMethod method = LoginMethod.Msisdn;
		email = null;
		this.msisdn = msisdn;
		this.value = value;
	}
}
