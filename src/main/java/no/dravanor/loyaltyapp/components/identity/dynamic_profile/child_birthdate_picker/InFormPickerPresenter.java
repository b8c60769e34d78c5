/*
 * FieldView for a picker field that reads and writes its value as the view's comma-separated
 * string; confirm and dismiss events do nothing.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public class InFormPickerPresenter extends FieldView<InFormPickerView> {

    public InFormPickerPresenter(FieldDefinition field, InFormPickerView view) {
        super(field, view);
    }

    @Override
    public void onConfirmed() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public String getValue2() {
        return getView().getValue();
    }

    @Override
    public void setValue2(String value) {
        getView().setValue(value);
    }
}
