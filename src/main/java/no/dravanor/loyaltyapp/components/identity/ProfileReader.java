/*
 * Builds profile data from a form controller's fields, either as a key-value map or as a
 * ProfilePersonalDetails object, by letting each field definition's accessor write its field's
 * value.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileReader implements FieldReader<ProfilePersonalDetails> {

    @Override
    public HashMap<String, Object> readMap(FormController controller) {
        HashMap<String, Object> details = new HashMap<>();
        for (FieldView<?> field : controller.getFields()) {
            FieldDefinition<ProfilePersonalDetails> fieldDef = (FieldDefinition<ProfilePersonalDetails>) field.getField();
            // All accessors write into one shared map, so a later field with the same key
            // overwrites an earlier one.
            fieldDef.getAccessor().writeToMap(field, details);

        }

        return details;
    }

    @Override
    public ProfilePersonalDetails readValue(FormController controller) {

        ProfilePersonalDetails details = new ProfilePersonalDetails();

        for (FieldView<?> field : controller.getFields()) {
            FieldDefinition<ProfilePersonalDetails> fieldDef = (FieldDefinition<ProfilePersonalDetails>) field.getField();
            // Every accessor here must be a ProfileFieldBinding, or a ClassCastException is
            // thrown.
            ProfileFieldBinding accessor = (ProfileFieldBinding) fieldDef.getAccessor();
            // Looks the view up again by the definition's field name rather than using the loop
            // variable.
            FieldView<?> v = controller.getField(fieldDef.getFieldName());
            accessor.writeToDetails(v, details);
        }

        return details;
    }

}
