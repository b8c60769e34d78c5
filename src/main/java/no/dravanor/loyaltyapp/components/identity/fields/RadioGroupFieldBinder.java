/*
 * Binds a radio group field and remembers the group and its definition so selectDefaultIfEnabled
 * can later pick the first option.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class RadioGroupFieldBinder extends AbstractFieldBinder<RadioGroup> {

    private FieldDefinition field;

    private RadioGroup group;

    public RadioGroupFieldBinder(ViewFactory viewFactory) {
        super(viewFactory);
    }

    @NonNull
    @Override
    protected FieldView<RadioGroup> createBinding(@NonNull RadioGroup view, @NonNull FieldDefinition field) {
        this.field = field;
        this.group = view;
        return new RadioGroupFieldView(field, view);
    }

    /**
     * Valid only after createBinding has stored the field and group, since both are null before
     * that. Disabled fields keep their current selection.
     */
    public void selectDefaultIfEnabled() {
        if (field.isEnabled()) {
            group.check(ViewIds.firstOption);
        }
    }
}
