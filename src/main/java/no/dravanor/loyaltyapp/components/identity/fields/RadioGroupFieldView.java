/*
 * Wraps a radio group as a labelled field whose value is the text of the checked button, and puts
 * errors onto every button and the label.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.LabeledFieldView;

public class RadioGroupFieldView extends LabeledFieldView<RadioGroup> {

    public RadioGroupFieldView(FieldDefinition field, RadioGroup view) {
        super(field, view);
    }

    @Override
    public void onConfirmed() {
        // disable every radio button in the group

        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.setEnabled(false);
        }
    }

    @Override
    public void onDismissed() {
        markRequired(findLabelView());
    }

    @Nullable
    @Override
    public String getValue2() {
        // With nothing checked the id is -1, so no view is found, indexOfChild returns -1 and
        // getChildAt(-1) gives null, and the method returns null instead of throwing.
        int radioButtonID = view.getCheckedRadioButtonId();
        View radioButton = view.findViewById(radioButtonID);
        int index = view.indexOfChild(radioButton);
        RadioButton selectedRadioButton = (RadioButton) view.getChildAt(index);
        return selectedRadioButton != null ? selectedRadioButton.getText().toString() : null;
    }

    @Override
    protected void showError(String error) {
        super.showError(error);

        int listItems = view.getChildCount();
        // Each child is cast to RadioButton, so the group must hold only radio buttons or this
        // throws ClassCastException.
        for (int i = 0; i < listItems; i++) {
            View child = view.getChildAt(i);
            ((RadioButton)child).setError(error);
        }
        // show error on label



        final TextView labelView = findLabelView();
        if (labelView == null) return;
        labelView.setError(error);
    }

    @Override
    public void setValue2(@NonNull String value) {
        int listItems = view.getChildCount();
        // Every button whose text equals the value is checked. The group keeps one button checked
        // at a time, so with duplicates the last match wins, and with no match the selection is
        // left as it was.
        for (int i = 0; i < listItems; i++) {
            final View child = view.getChildAt(i);
            final RadioButton button = ((RadioButton)child);
            if (button.getText().equals(value)) {
                button.setChecked(true);
            }
        }
    }
}
