package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public class InFormPickerPresenter extends FieldView<InFormPickerView> {

    public InFormPickerPresenter(FieldDefinition field, InFormPickerView view) {
        super(field, view);
    }

    @Override
    public void attach() {

    }

    @Override
    public void detach() {

    }

    @Override
    public String getFieldValue() {
        return getView().getValue();
    }

    @Override
    public void setFieldValue(String value) {
        getView().setValue(value);
    }
}
