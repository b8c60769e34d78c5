/*
 * Field binder that takes a ViewFactory for its views and binds each EditText to an EditTextField2
 * built from the field definition.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public class EditTextFieldFactory extends AbstractFieldBinder<EditText> {
    public EditTextFieldFactory(ViewFactory viewFactory) {
        super(viewFactory);
    }

    /**
     * The argument order is swapped here: the constructor takes the definition first, then the
     * view.
     */
    @Override protected FieldView<EditText> createBinding(EditText view, FieldDefinition infoView) {
        return new EditTextField2(infoView, view);
    }
}
