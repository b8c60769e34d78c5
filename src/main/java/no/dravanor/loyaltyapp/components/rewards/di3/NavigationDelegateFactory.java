/*
 * Produces a NavigationDelegate for injection from two providers, one for the AppCompatActivity
 * and one for RewardsConfig. Both are resolved on each get and passed to MainNavigationModule,
 * which asks the config's delegate factory for a delegate bound to that activity. If the activity
 * provider is an ActivityFactory whose holder stores null, it throws before the module is reached.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class NavigationDelegateFactory implements Factory<NavigationDelegate> {
  private final MainNavigationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RewardsConfig> configProvider;

  public NavigationDelegateFactory(MainNavigationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<RewardsConfig> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  public static Factory<NavigationDelegate> create(
      MainNavigationModule module, Provider<AppCompatActivity> activityProvider,
      Provider<RewardsConfig> configProvider) {
    return new NavigationDelegateFactory(module, activityProvider, configProvider);
  }

  @Override
  public NavigationDelegate get() {
    // Java evaluates arguments left to right, so the activity is fetched before the config.
    NavigationDelegate navigationDelegate = module.provideNavigationDelegate(activityProvider.get(),
        configProvider.get());
    // Rejects a null delegate from the config's factory with NullPointerException.
    Preconditions.checkNotNull(navigationDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return navigationDelegate;
  }
}
