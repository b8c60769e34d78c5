/*
 * Base class for field views with a label. It finds the label as a view with id ViewIds.fieldLabel
 * in the field view's parent, and returns null when the view has no parent yet or no such label
 * exists.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LabeledFieldView<V extends View> extends FieldView<V> {

    public LabeledFieldView(FieldDefinition definition, V view) {
        super(definition, view);
    }

    protected TextView findLabelView() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) return null;
        return parent.findViewById(ViewIds.fieldLabel);
    }
}
