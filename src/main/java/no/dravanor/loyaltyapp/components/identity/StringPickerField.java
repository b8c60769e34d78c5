package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerDefaults;

/**
 * String field picker.
 */
public class StringPickerField extends ProfileFieldBinding<String> {

    public StringPickerField(String value) {
        super(value, PickerDefaults.Converters.STRING_CONVERTER);
    }
}
