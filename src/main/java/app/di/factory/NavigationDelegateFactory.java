/*
 * Dagger factory for the activity-level NavigationDelegate. On each get() it pulls the activity
 * and the config from their providers and hands both to NavigationModule. The config's delegate
 * factory then builds a delegate for that activity.
 */
package app.di.factory;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationDelegateFactory implements Factory<NavigationDelegate> {

    private final NavigationModule module;
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<AppConfig> configProvider;

    public NavigationDelegateFactory(
            NavigationModule module,
            Provider<AppCompatActivity> activityProvider,
            Provider<AppConfig> configProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
    }

    public static Factory<NavigationDelegate> create(
            NavigationModule module,
            Provider<AppCompatActivity> activityProvider,
            Provider<AppConfig> configProvider
    ) {
        return new NavigationDelegateFactory(module, activityProvider, configProvider);
    }

    @Override
    public NavigationDelegate get() {
        // The providers are resolved in argument order, activity first and then config. Any
        // failure in either surfaces before the module runs.
        NavigationDelegate navigationDelegate = module.provideNavigationDelegate(
                activityProvider.get(),
                configProvider.get()
        );
        // A delegate factory that returns null for this activity surfaces here as
        // NullPointerException with the fixed message, not later at navigation time.
        Preconditions.checkNotNull(
                navigationDelegate,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return navigationDelegate;
    }
}
