/*
 * Holds a built form's field views keyed by field name, along with its pickers and clickable
 * fields, and validates them. Both validate methods stop at the first failing field and record it
 * for getInvalidField. validateWithProfile also checks required holder fields against list values
 * in a profile's properties map. attachPickers connects each picker and clickable field to the
 * view of the field whose key it names.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.EditText;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.fields.FieldViewHolder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;
import no.dravanor.loyaltyapp.components.identity.pickers.FieldPicker;

public class FormController {
    /**
     * Keeps insertion order, so validation walks fields in form order; a later view with an
     * existing name replaces the earlier one but keeps its position.
     */
    private Map<String, FieldView> fieldsByKey = new LinkedHashMap<>();
    private List<FieldPicker> pickers;
    private List<ClickableField> pickerFields;
    /**
     * Stays false until reset() or a validate call runs.
     */
    private boolean valid;
    private FieldView invalidField;

    public FormController(List<FieldView> fields, List<FieldPicker> pickers, List<ClickableField> pickerFields) {
        for (FieldView field : fields) {
            fieldsByKey.put(field.getFieldName(), field);
        }
        this.pickers = pickers;
        this.pickerFields = pickerFields;
    }

    public void reset() {
        valid = true;
        invalidField = null;
        for (FieldView fieldView : fieldsByKey.values()) {
            fieldView.clearError();
        }
    }

    public FieldView getField(String name) {
        return fieldsByKey.get(name);
    }

    public String getFieldValue(String name) {
        // Throws NullPointerException for an unknown name, because getField then returns null.
        return getField(name).getValue2();
    }

    public Collection<FieldView> getFields() {
        return fieldsByKey.values();
    }

    public FieldView getInvalidField() {
        return invalidField;
    }

    public boolean isValid() { return valid; }

    public void pausePickers() {
        for (FieldPicker picker : pickers) {
            picker.onPause();
        }
    }

    public void attachPickers(androidx.fragment.app.FragmentManager fm) {
        for (FieldPicker picker : pickers) {
            // Each picker's action name must be the key of a field whose view is an EditText;
            // otherwise the lookup or the cast throws.
            picker.attachField((EditText) getField(picker.getActionName()).getView(), fm);
        }
        for (ClickableField clickableField : pickerFields) {
            clickableField.bind(getField(clickableField.getFieldKey()).getView());
        }
    }

    public void validateFields() {
        // invalidField is only set on failure, so after a passing run it still holds any earlier
        // failing field unless reset() was called.
        valid = true;

        for (FieldView fieldView : fieldsByKey.values()) {
            // Holder fields are not checked in this pass.
            if (fieldView instanceof FieldViewHolder) continue;

            // Each visited field gets markValid before its isValid is read; fields after the first
            // failure are not visited.
            fieldView.markValid();
            if (!fieldView.isValid()) {
                valid = false;
                invalidField = fieldView;
                break;
            }
        }
    }

    /**
     * properties must be non-null once a required holder field is reached, because its map is read
     * there.
     */
    public void validateWithProfile(ProfilePersonalDetails properties) {
        valid = true;

        for (FieldView fieldView : fieldsByKey.values()) {
            if (fieldView instanceof FieldViewHolder) {
                // Optional holder fields are skipped entirely
                if (!fieldView.getField().isRequired()) {
                    continue;
                }
                Map propertiesMap = properties.getProperties();
                String propertyName = fieldView.getFieldName();

                // A required holder whose property is a List passes when the list is non-empty and
                // fails at once when it is empty: "interests" mapped to [] is invalid, while ["x"]
                // passes. When the property is missing or is not a List, the field falls through
                // to the ordinary check below.
                if (propertiesMap.containsKey(propertyName) &&
                        propertiesMap.get(propertyName) instanceof List) {
                    List list = (List) propertiesMap.get(propertyName);
                    if (list != null && list.size() != 0) {
                        continue;
                    }

                    valid = false;
                    invalidField = fieldView;
                    break;
                }
            }

            // Reached by non-holder fields and by required holders whose property is missing or
            // not a List.
            fieldView.markValid();
            if (!fieldView.isValid()) {
                valid = false;
                invalidField = fieldView;
                break;
            }
        }
    }
}
