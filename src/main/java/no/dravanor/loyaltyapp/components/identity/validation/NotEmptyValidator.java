package no.dravanor.loyaltyapp.components.identity.validation;

/** Accepts any value that is not blank. */
public class NotEmptyValidator implements Validator {

    @Override
    public boolean validate(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
