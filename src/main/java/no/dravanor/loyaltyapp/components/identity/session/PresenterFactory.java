/*
 * Creates the IntentHandler bound to a given activity.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import androidx.appcompat.app.AppCompatActivity;

public interface PresenterFactory {

    IntentHandler createPresenter(AppCompatActivity activity);
}
