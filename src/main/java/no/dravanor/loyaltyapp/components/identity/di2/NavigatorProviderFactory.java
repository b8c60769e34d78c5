/*
 * Supplies a NavigationDelegate by reading an AppCompatActivity and a Config from their providers
 * and passing both to NavigationModule.provideNavigator. That method asks the Config's
 * main-navigation delegate factory to create a delegate for the activity. Resolution happens
 * inside get(), so the activity used is whatever its provider returns at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class NavigatorProviderFactory implements Factory<NavigationDelegate> {
  private final NavigationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  public NavigatorProviderFactory(NavigationModule module, Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  /**
   * A null delegate from the module is rejected with NullPointerException instead of being
   * returned.
   */
  @Override
  public NavigationDelegate get() {
    return Preconditions.checkNotNull(module.provideNavigator(activityProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDelegate> create(NavigationModule module,
      Provider<AppCompatActivity> activityProvider, Provider<Config> configProvider) {
    return new NavigatorProviderFactory(module, activityProvider, configProvider);
  }
}
