/*
 * Produces a NavigationDelegate for an activity. The activity and config come from providers, and
 * PresenterModule asks the config's navigation delegate factory to create one for that activity.
 * The activity provider has the type that ActivityHolderFactory supplies.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.util.navigation.NavigationDelegate;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class PresenterFactory implements Factory<NavigationDelegate> {
   private final Provider<AppCompatActivity> activityProvider;

   private final Provider<LoyaltyConfig> configProvider;

   private final PresenterModule module;

   @Override
   public NavigationDelegate get() {
      PresenterModule presenterModule = this.module;
      // The activity is fetched on each get(), so every call yields a delegate for whatever
      // activity the provider returns at that moment.
      AppCompatActivity activity = this.activityProvider.get();
      LoyaltyConfig config = this.configProvider.get();
      NavigationDelegate presenter = presenterModule.providePresenter(activity, config);
      // A null delegate from the config's factory fails here with a NullPointerException.
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }

   public PresenterFactory(PresenterModule module, Provider<AppCompatActivity> activityProvider, Provider<LoyaltyConfig> configProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.configProvider = configProvider;
   }

   public static Factory<NavigationDelegate> create(PresenterModule module, Provider<AppCompatActivity> activityProvider, Provider<LoyaltyConfig> configProvider) {
      return new PresenterFactory(module, activityProvider, configProvider);
   }
}
