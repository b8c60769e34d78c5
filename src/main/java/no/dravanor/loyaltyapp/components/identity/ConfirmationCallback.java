/*
 * Callback telling the caller whether a prompt was confirmed or dismissed.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface ConfirmationCallback {

    void onConfirmed();

    void onDismissed();
}
