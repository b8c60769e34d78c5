/*
 * Holds one displayable message: its field name, a string resource id, and whether it shows as a
 * toast or an inline field error.
 */
package no.dravanor.loyaltyapp.components.identity.errors;

public class ValidationMessage {

    public String fieldName;
    public int messageRes;
    public DisplayType type;

    public ValidationMessage(String fieldName, int messageRes, DisplayType type) {
        this.fieldName = fieldName;
        this.messageRes = messageRes;
        this.type = type;
    }

    public enum DisplayType {
        TOAST,
        FIELD_ERROR
    }
}
