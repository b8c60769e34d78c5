/*
 * Describes one form field: its required, enabled and visible flags, an error message resource,
 * and the accessor, validator, picker, binder and clickable objects it was built with. validate
 * checks a FieldView's current text against the required flag and the validator. On failure it
 * passes the resolved message to the view, which marks itself invalid; on success it leaves the
 * view untouched.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.validation.Validator;
import no.dravanor.loyaltyapp.components.identity.fields.AbstractFieldBinder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;
import no.dravanor.loyaltyapp.components.identity.pickers.FieldPicker;

public class FieldDefinition<M> {

    private boolean required;
    private boolean enabled;
    private int errorMessageRes;
    private boolean visible;

    /* Field Sources */
    private final FieldAccessor<M> accessor;
    private final Validator validator;
    private final FieldPicker dataSource;
    private final AbstractFieldBinder options;
    private final ClickableField formatter;

    /**
     * Enabled and visible start true; required stays false and errorMessageRes stays 0 until their
     * setters run.
     */
    protected FieldDefinition(FieldAccessor<M> accessor, Validator validator, FieldPicker dataSource, AbstractFieldBinder options, ClickableField formatter) {

        this.enabled = true;
        this.visible = true;
        this.accessor = accessor;
        this.validator = validator;
        this.dataSource = dataSource;
        this.options = options;
        this.formatter = formatter;
    }

    private String getErrorMessage(Context context) {
        // A resource id of 0 means no message and yields an empty string, which is still non-null
        // and so still triggers the error display.
        return this.errorMessageRes != 0 ? context.getString(this.errorMessageRes) : "";
    }

    public ClickableField getFormatter() {
        return this.formatter;
    }

    public AbstractFieldBinder getOptions() {
        return this.options;
    }

    public String getFieldName() {
        return accessor.getName();
    }

    public FieldPicker getDataSource() {
        return dataSource;
    }

    public FieldAccessor<M> getAccessor() {
        return accessor;
    }

    public String getKey() {
        // Example: accessor name "email" gives "field:email".
        return "field:" + getFieldName();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    protected void setRequired(boolean required) {
        this.required = required;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void validate(FieldView<?> field) {
        boolean isEmpty = TextUtils.isEmpty(field.getValue2());
        boolean isValid = true;

        // There are four cases. Required with a validator: the text must be non-empty and pass the
        // validator. Required only: it must be non-empty. Validator only: empty is accepted,
        // otherwise it must pass. Neither: always valid. Example: an optional field with a
        // validator and empty text is valid, and the validator is not called.
        if (required && validator != null) {
            isValid = !isEmpty && validator.validate(field.getValue2());
        } else if (required) {
            isValid = !isEmpty;
        } else if (validator != null) {
            isValid = isEmpty || validator.validate(field.getValue2());
        }

        // Only a failure touches the view, so a pass does not undo an earlier error flag;
        // FieldView.markValid resets the flag before calling this.
        if (!isValid) {
            field.setError2(getErrorMessage(field.getContext()));
        }
    }

    /**
     * Links a field to its data: a name, plus writing the field's value into a key-value map and
     * into a consents object.
     */
    public interface FieldAccessor<M> {

        void writeToMap(FieldView<?> field, HashMap<String, Object> map);

        void writeToConsents(UserConsentsRRO consents, FieldView<?> field);

        String getName();

    }

}
