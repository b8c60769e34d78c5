/*
 * A form field that wraps an EditText: it reads and writes the text as the field's value, locks
 * the view when the form is confirmed, marks the hint as required when dismissed, and routes
 * validation errors to an enclosing TextInputLayout when one exists. HintUtils is used both for
 * the hint and to find that layout, so the view tree around the EditText decides where errors
 * appear.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.text.InputType;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.HintUtils;

public class EditTextField2 extends FieldView<EditText> {
    private final EditText formView;

    public EditTextField2(FieldDefinition view, EditText formView) {
        super(view, formView);
        this.formView = formView;
    }

    /**
     * Returns null for a null hint; otherwise appends a space and asterisk, so "Email" becomes
     * "Email *".
     */
    private static CharSequence appendRequiredMark(CharSequence hint) {
        if (hint == null)
            return null;
        return String.valueOf(hint).concat(" *");
    }

    /**
     * TYPE_NULL stops the soft keyboard from opening, and turning off focus, touch focus and
     * clicks keeps the text from being edited or selected.
     */
    @Override public void onConfirmed() {
        // -> Readonly view
        formView.setInputType(InputType.TYPE_NULL); // Clear keyboard
        formView.setFocusable(false);
        formView.setFocusableInTouchMode(false);
        formView.setClickable(false);
    }

    /**
     * Reads the hint through HintUtils rather than from the EditText directly, so a hint held by a
     * wrapping layout is also picked up and written back with the mark.
     */
    @Override public void onDismissed() {
        CharSequence originalHint = HintUtils.getHint(formView);
        HintUtils.setHint(formView, appendRequiredMark(originalHint));
    }

    /**
     * Empty text becomes null, so callers see a missing value instead of "".
     */
    @Override public String getValue2() {
        if (formView.getText().toString().equals("")) {
            return null;
        }
        return formView.getText().toString();
    }

    /**
     * A null message clears the error and also disables the layout's error area, so it takes no
     * space.
     */
    @Override protected void showError(String message) {
        TextInputLayout textInput = HintUtils.findTextInputLayout(formView);
        if (textInput != null) {
            textInput.setError(message);
            textInput.setErrorEnabled(message != null);
            // Clears the background tint list and colour filter so that the EditText's own
            // background is drawn without a tint and only the layout shows the error.
            androidx.core.view.ViewCompat.setBackgroundTintList(formView, null);
            if (formView.getBackground() != null) {
                formView.getBackground().clearColorFilter();
            }
        } else {
            // With no TextInputLayout found, the error falls back to the EditText's own error
            // popup.
            formView.setError(message);
        }
    }

    @Override public void setValue2(String value) {
        formView.setText(value);
    }
}
