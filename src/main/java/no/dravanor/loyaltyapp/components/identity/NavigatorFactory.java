/*
 * Creates a RegistrationNavigator bound to the given activity.
 */
package no.dravanor.loyaltyapp.components.identity;

import androidx.appcompat.app.AppCompatActivity;

public interface NavigatorFactory {

    RegistrationNavigator createNavigator(AppCompatActivity activity);
}
