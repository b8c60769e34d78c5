package no.dravanor.loyaltyapp.components.identity.validation;

import java.util.regex.Pattern;

/** Accepts values matching the configured pattern; with no pattern configured every value passes. */
public class RegexValidator implements Validator {

    private final Pattern pattern;

    public RegexValidator(String regex) {
        this.pattern = regex != null ? Pattern.compile(regex) : null;
    }

    @Override
    public boolean validate(String value) {
        return pattern == null || (value != null && pattern.matcher(value).matches());
    }
}
