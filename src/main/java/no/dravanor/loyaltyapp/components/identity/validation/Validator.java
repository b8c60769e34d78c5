package no.dravanor.loyaltyapp.components.identity.validation;

/** Checks the text value of a form field. */
public interface Validator {

    boolean validate(String value);
}
