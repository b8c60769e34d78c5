/*
 * Presenter contract: attach a ConsentView, submit a consent key with its entered value, then
 * detach.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

import androidx.annotation.NonNull;

public interface ConsentPresenter {

    void attach(ConsentView view);

    void detach();

    void submit(@NonNull String consent, @NonNull String value);
}
