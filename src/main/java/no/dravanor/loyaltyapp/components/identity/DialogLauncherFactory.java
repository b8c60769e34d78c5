/*
 * Supplies an IntentHandler for an activity that, on cancel, shows a login prompt dialog instead
 * of opening login directly.
 */
package no.dravanor.loyaltyapp.components.identity;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;

public class DialogLauncherFactory implements PresenterFactory {

    @Override
    public IntentHandler createPresenter(AppCompatActivity activity) {
        return new DialogLoginNavigator(activity);
    }
}
