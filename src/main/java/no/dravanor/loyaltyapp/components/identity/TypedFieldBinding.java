/*
 * Stores selection fields in the profile. The field text is parsed by an OptionConverter into a
 * SelectionEntry, whose value is saved as an Integer when valueType is "integer" and as a String
 * otherwise. displayDetail maps the stored value back to an entry label. Unlike the parent's
 * versions, neither override checks visibility or radio groups.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.OptionConverter;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class TypedFieldBinding extends ProfileFieldBinding<SelectionEntry> {

    /**
     * Kept here because the parent's fieldName and converter fields are private.
     */
    private final String fieldName;
    private final String valueType;
    private final OptionConverter options;

    public TypedFieldBinding(String fieldName, String valueType, OptionConverter options) {
        super(fieldName, options);
        this.fieldName = fieldName;
        this.valueType = valueType;
        this.options = options;
    }

    @Override
    public void writeToDetails(FieldView field, ProfilePersonalDetails details) {
        // Null or empty text leaves the model unchanged.
        if (field.getValue2() != null && !field.getValue2().isEmpty()) {
            SelectionEntry entry = options.parse(field.getValue2());
            if (this.valueType.equals("integer")) {
                details.set(this.fieldName, Integer.valueOf(entry.getValue()));
            } else {
                details.set(this.fieldName, entry.getValue());
            }
        }
    }

    @Override
    public void displayDetail(ProfilePersonalDetails model, FieldView field) {
        String def_value = null;
        if (this.valueType.equals("integer")) {
            if (model.get(this.fieldName) != null) {
                // Integer values are read back as Double, so a stored 3 becomes "3.0" before the
                // option lookup.
                def_value = Double.toString((Double) model.get(this.fieldName));
            }
        } else {
            def_value = (String) model.get(this.fieldName);
        }
        SelectionEntry entry = options.parse(def_value);
        // When no entry matches, the field text stays as it was.
        if (entry != null) {
            field.setValue2(entry.getLabel());
        }

    }

    @Override
    public String getName() {
        return this.fieldName;
    }

}
