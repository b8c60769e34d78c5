package no.dravanor.loyaltyapp.components.identity.validation;

import android.util.Patterns;

/** Accepts well-formed e-mail addresses. */
public class EmailValidator implements Validator {

    public boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    @Override
    public boolean validate(String value) {
        return isValid(value);
    }

    /** Whether an error response body says that no member has the address ("member_not_found"). */
    public boolean isUnknownAccountError(String body) {
        return body != null && body.contains("member_not_found");
    }
}
