/*
 * Supplies an ActivityRegistrationNavigator, so registration opens as an activity started for
 * result from the given activity.
 */
package no.dravanor.loyaltyapp.components.identity;

import androidx.appcompat.app.AppCompatActivity;

public class RegistrationNavigatorFactory implements NavigatorFactory {

    @Override
    public RegistrationNavigator createNavigator(AppCompatActivity activity) {
        return new ActivityRegistrationNavigator(activity);
    }
}
