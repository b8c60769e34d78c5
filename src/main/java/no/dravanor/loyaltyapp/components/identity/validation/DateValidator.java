/*
 * Checks that a trimmed value parses completely as a date in the given format, with strict
 * parsing.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import java.text.DateFormat;
import java.text.ParsePosition;

/** Accepts values that are whole dates in the given format. */
public class DateValidator implements Validator {

    private final DateFormat format;

    public DateValidator(DateFormat format) {
        this.format = format;
        // Strict parsing affects the passed format object itself, including anywhere else it is
        // used.
        this.format.setLenient(false);
    }

    @Override
    public boolean validate(String value) {
        if (value == null) {
            return false;
        }
        ParsePosition position = new ParsePosition(0);
        // Parsing with a position returns null instead of throwing; the index check rejects values
        // with text left after the date.
        return format.parse(value.trim(), position) != null && position.getIndex() == value.trim().length();
    }
}
