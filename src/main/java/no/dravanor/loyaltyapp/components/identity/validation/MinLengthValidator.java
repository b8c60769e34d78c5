package no.dravanor.loyaltyapp.components.identity.validation;

/** Accepts values of at least the minimum length (6 characters for passwords). */
public class MinLengthValidator implements Validator {

    private static final int DEFAULT_MIN_LENGTH = 6;

    private final int minLength;

    public MinLengthValidator() {
        this(DEFAULT_MIN_LENGTH);
    }

    public MinLengthValidator(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public boolean validate(String value) {
        return value != null && value.length() >= minLength;
    }
}
