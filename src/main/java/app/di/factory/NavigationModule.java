/*
 * Holds no state; it builds the navigation delegate for an activity by asking the config's main
 * navigation delegate factory for one.
 */
package app.di.factory;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;

import offers.AppConfig;

public final class NavigationModule {

    public final NavigationDelegate provideNavigationDelegate(
            AppCompatActivity activity,
            AppConfig config
    ) {
        NavigationDelegate delegate = config.mainNavigationActivityDelegateFactory().getDelegate(activity);
        return delegate;
    }
}
