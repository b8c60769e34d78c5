/*
 * Binder for fields whose view can be any View. It wraps the tagged child in a FieldViewHolder and
 * leaves inflation and state handling to AbstractFieldBinder.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.View;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public class ViewFieldBinder extends AbstractFieldBinder<View> {
    @Override
    protected FieldView<View> createBinding(View view, FieldDefinition field) {
        return new FieldViewHolder(field, view);
    }

    public ViewFieldBinder(ViewFactory inflater) {
        super(inflater);
    }
}
