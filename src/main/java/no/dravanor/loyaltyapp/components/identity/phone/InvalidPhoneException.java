/*
 * Checked exception that carries only a message supplied by the caller.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

public final class InvalidPhoneException extends Exception {
    public InvalidPhoneException(String message) {
        super(message);
    }
}
