/*
 * Creates a field's view and wraps it in a FieldView. bind asks the ViewFactory to build the view
 * inside the parent, then finds the child whose tag equals the field's key. It passes that child
 * to the subclass's createBinding, and finally applies the field's required and enabled flags
 * through applyState. Subclasses choose the view type V and the FieldView class.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public abstract class AbstractFieldBinder<V extends View> {
    private final ViewFactory inflater;

    protected abstract FieldView<V> createBinding(V view, FieldDefinition field);

    /**
     * A required field gets onDismissed and a disabled field gets onConfirmed. A field that is
     * both required and disabled gets both calls, in that order.
     */
    protected void applyState(FieldView<V> fieldView, FieldDefinition field) {
        if (field.isRequired()) {
            fieldView.onDismissed();
        }

        if (!field.isEnabled()) {
            fieldView.onConfirmed();
        }

    }

    public FieldView<V> bind(FieldDefinition field,
                             ViewGroup parent) {
        View inflated = this.inflater.createView(parent);
        View view;
        try {
            view = inflated.findViewWithTag(field.getKey());
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with tag: " + field.getKey() + " is wrong type.");
        }

        // The lookup returns null when no descendant carries the key as its tag, which happens if
        // the factory tagged its view with a different string.
        if (view == null) {
            throw new IllegalStateException("Inflated view doesn't have child with tag: " + field.getKey());
        } else {
            // The cast to V is unchecked because of generic erasure, so a view of the wrong class
            // fails only when createBinding uses it as V.
            FieldView<V> fieldView = this.createBinding((V) view, field);
            this.applyState(fieldView, field);

            return fieldView;
        }
    }

    public AbstractFieldBinder(ViewFactory inflater) {
        this.inflater = inflater;
    }


}
