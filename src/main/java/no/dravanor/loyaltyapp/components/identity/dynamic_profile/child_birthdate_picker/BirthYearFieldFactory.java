/*
 * Builds an InFormPickerView for one form field, using the field's hint as its label, a cap on
 * selected items and the allowed year values.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.fields.ViewFactory;

public class BirthYearFieldFactory implements ViewFactory {
    private final FieldSpec field;
    private final int[] values;
    private final int maxElements;

    public BirthYearFieldFactory(FieldSpec field, int maxElements, List<String> values) {
        this.field = field;
        this.maxElements = maxElements;
        // Each entry must parse as a decimal int, or the constructor throws NumberFormatException.
        this.values = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            this.values[i] = Integer.parseInt(values.get(i));
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching; the view is added
        // explicitly below, so callers get a view that is already in parent.
        InFormPickerView view = (InFormPickerView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_in_form_picker, parent, false);

        view.setTag("field:" + field.getTagName());

        view.setPropertyName(field.getHint());
        view.setMaxElements(maxElements);
        view.setValues(this.values);

        parent.addView(view);

        return view;
    }
}
