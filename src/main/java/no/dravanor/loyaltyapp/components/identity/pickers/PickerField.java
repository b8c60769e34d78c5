/*
 * Turns a non-editable EditText into a trigger for a picker dialog and writes the chosen value
 * back as text. attachField must run first. It stores the EditText and FragmentManager, blocks
 * keyboard input, and routes click, long click and focus gain to showPicker. showPicker parses the
 * current text with the Converter, opens the subclass's dialog and listens for its result.
 * onValueSelected formats the value into the field, and onPause drops the view references and
 * detaches the listener.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

import app.ui.util.KeyboardUtils;

import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

public abstract class PickerField<Value> implements FieldPicker<Value>, ValueListener<Value>, View.OnFocusChangeListener, View.OnClickListener, View.OnLongClickListener {
    private EditText editText;
    protected FragmentManager fragmentManager;
    /**
     * The dialog whose result is awaited; it is cleared on selection and found again by tag in
     * attachField.
     */
    private ValuePicker<Value> activeDialog;
    protected final String fieldName;
    protected final Converter<Value> formatter;

    public PickerField(String fieldName, Converter<Value> formatter) {
        this.formatter = formatter;
        this.fieldName = fieldName;
    }

    @Override
    public void onPause() {
        editText = null;
        fragmentManager = null;
        if (activeDialog != null) {
            // Detaching the listener stops a result that arrives while paused from reaching the
            // dropped EditText.
            activeDialog.setValueListener(null);
        }
    }

    @Override
    public void onValueSelected(Value value, String fieldName) {
        activeDialog = null;
        // Results for other field names are ignored, but the awaited dialog is still forgotten.
        if (this.fieldName.equals(fieldName)) {
            displayValue(editText, value);
            editText.clearComposingText();
        }
    }

    @Override
    public void onClick(View v) {
        showPicker();
    }

    @Override
    public boolean onLongClick(View v) {
        showPicker();
        // Returning true consumes the long click, so no other long-click handling runs.
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showPicker();
        }
    }

    protected abstract ValuePicker<Value> createPicker();

    protected abstract ValuePicker<Value> openFragment(String field, Value value);

    protected Value parseValue(EditText displayField) {
        String value = displayField.getText().toString();
        return formatter.parse(value);
    }

    protected void displayValue(EditText inputView, Value value) {
        inputView.setText(formatter.format(value));
    }

    private void showPicker() {
        KeyboardUtils.hideKeyboard(editText);

        // Only the field named "birthday" gets the shift. Its converter must produce a Date,
        // because the value is cast to Date and back to Value.
        if (fieldName.equals("birthday")) {
            // the birthday is shifted by two hours before it is handed to the picker
            Date date = (Date) parseValue(editText);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Example: text parsed to local midnight becomes 02:00 the same day before the
                // picker sees it.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + 7200000);
                date = calendar.getTime();
            }
            activeDialog = openFragment(fieldName, (Value) date);
        } else {
            activeDialog = openFragment(fieldName, parseValue(editText));
        }

        activeDialog.setValueListener(this);
    }

    @Override
    public String getActionName() {
        return fieldName;
    }

    @Override
    public void attachField(EditText field, FragmentManager fragmentManager) {
        editText = field;
        this.fragmentManager = fragmentManager;

        // After recreation, a dialog may still be showing under the subclass's tag; reattaching
        // the listener lets its result reach this field.
        activeDialog = createPicker();
        // TYPE_NULL stops soft-keyboard input, so the text changes only through displayValue.
        editText.setInputType(InputType.TYPE_NULL);

        if (activeDialog != null) {
            activeDialog.setValueListener(this);
        }

        editText.setOnLongClickListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setOnClickListener(this);
    }
}
