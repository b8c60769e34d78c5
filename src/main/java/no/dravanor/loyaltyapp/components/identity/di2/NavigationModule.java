/*
 * Builds the NavigationDelegate for a given activity by passing it to the main-navigation delegate
 * factory held in Config.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.Config;

public class NavigationModule {
    NavigationDelegate provideNavigator(AppCompatActivity activity, Config config) {
        return config.getMainNavigationActivityDelegateFactory().create(activity);
    }
}
