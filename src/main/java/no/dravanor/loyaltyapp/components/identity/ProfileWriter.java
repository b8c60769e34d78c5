/*
 * Moves data between a form controller and profile objects. readConsents lets each field's
 * accessor put its value into a consents object. writeConsents has each field's
 * ProfileFieldBinding display the matching value from a details model.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class ProfileWriter implements ConsentFieldAccessor<ProfilePersonalDetails> {

    @Override
    public void readConsents(FormController controller, UserConsentsRRO userConsents) {
        for (FieldView<?> field : controller.getFields()) {
            FieldDefinition<ProfilePersonalDetails> fieldDef = field.getField();
            fieldDef.getAccessor().writeToConsents(userConsents, field);

        }
    }

    @Override
    public void writeConsents(FormController controller, ProfilePersonalDetails model) {
        for (FieldView<?> field : controller.getFields()) {
            FieldDefinition<ProfilePersonalDetails> fieldDef = (FieldDefinition<ProfilePersonalDetails>) field.getField();
            // Every accessor here must be a ProfileFieldBinding, or a ClassCastException is
            // thrown.
            ProfileFieldBinding accessor = (ProfileFieldBinding) fieldDef.getAccessor();
            // Resolves the target view by the definition's field name.
            FieldView<?> v = controller.getField(fieldDef.getFieldName());
            accessor.displayDetail(model, v);
        }
    }
}
