/*
 * Binds a profile field whose value is a String, converting through Converters.STRING_CONVERTER.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converters;

/**
 * String field picker.
 */
public class StringPickerField extends ProfileFieldBinding<String> {

    public StringPickerField(String value) {
        super(value, Converters.STRING_CONVERTER);
    }
}
