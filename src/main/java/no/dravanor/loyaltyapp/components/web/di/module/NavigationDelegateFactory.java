/*
 * Supplies a NavigationDelegate for the game choose screen by passing the held activity and the
 * web config, each from its provider, to NavigationModule.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import app.ui.util.navigation.NavigationDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.WebConfig;

public final class NavigationDelegateFactory implements Factory<NavigationDelegate> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<WebConfig> configProvider;
    private final NavigationModule module;

    public NavigationDelegateFactory(NavigationModule navigationModule, Provider<AppCompatActivity> activityProvider, Provider<WebConfig> configProvider) {
        this.module = navigationModule;
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
    }

    public static Factory<NavigationDelegate> create(NavigationModule navigationModule, Provider<AppCompatActivity> activityProvider, Provider<WebConfig> configProvider) {
        return new NavigationDelegateFactory(navigationModule, activityProvider, configProvider);
    }

    /**
     * The game component does not wrap this factory in DoubleCheck, so every get runs the module
     * again with the current activity and config. The config provider forwards to the core
     * component, which returns its cached instance. A null result throws a NullPointerException
     * with this message.
     */
    @Override // javax.inject.Provider
    public NavigationDelegate get() {
        NavigationDelegate provideNavigationDelegate = this.module.provideNavigationDelegate(this.activityProvider.get(), this.configProvider.get());
        Preconditions.checkNotNull(provideNavigationDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return provideNavigationDelegate;
    }
}
