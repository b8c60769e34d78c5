/*
 * Implemented by the hosting Context to open a picker for a property over the given years and
 * return it.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;

public interface ValuePickerListener {
    ValuePicker<Integer> onPickerRequested(String propertyName, int[] values);
}
