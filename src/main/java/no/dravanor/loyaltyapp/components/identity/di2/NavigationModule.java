package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.g_2;
import loyalty.shared.modules.core.navigation.main.delegate.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.Config;

public class NavigationModule {
    NavigationDelegate provideNavigator(g_2 activity, Config config) {
        return config.getMainNavigationActivityDelegateFactory().create(activity);
    }
}
