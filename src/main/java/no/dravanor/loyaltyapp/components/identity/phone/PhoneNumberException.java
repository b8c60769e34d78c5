/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

public final class PhoneNumberException extends Exception {

    public PhoneNumberException() {
    }

}
