package no.zenronix.loyaltyapp.components.parking.errors;

/** Matches a rejection of the registration number. */
public final class RegistrationErrorMatcher extends ErrorResponseParser {

    public final boolean matches(String body) {
        com.google.gson.JsonObject errors = errors(body);
        return errors != null && errors.has("registration_number");
    }
}
