/*
 * Field binder for picker fields: its ViewFactory makes the view, and createBinding wraps each
 * InFormPickerView with its FieldDefinition in an InFormPickerPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.fields.AbstractFieldBinder;
import no.dravanor.loyaltyapp.components.identity.fields.ViewFactory;

public class BirthYearPresenterFactory extends  AbstractFieldBinder<InFormPickerView> {
    public BirthYearPresenterFactory(ViewFactory factory) {
        super(factory);
    }

    @Override
    protected FieldView<InFormPickerView> createBinding(InFormPickerView view, FieldDefinition field) {
        return new InFormPickerPresenter(field, view);
    }
}
