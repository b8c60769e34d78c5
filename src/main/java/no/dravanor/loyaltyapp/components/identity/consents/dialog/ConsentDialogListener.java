/*
 * Outcome callbacks of ConsentDialogFragment: confirmed with consent key and page, cancelled, or
 * closed after an error.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

import androidx.annotation.NonNull;

public interface ConsentDialogListener {
    void onConfirmed(@NonNull String consentId, int page);
    void onCancelled();
    void onClosed();
}
