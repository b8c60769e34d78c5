/*
 * Provides Analytics2 by fetching the LoyaltyConfig and letting ParkingModule return the analytics
 * instance held by that config.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class SettingsFactory implements Factory<Analytics2> {
   private final Provider<LoyaltyConfig> configProvider;

   private final ParkingModule module;

   @Override
   public Analytics2 get() {
      // The config is pulled on each get() call. A config that returns no analytics makes the next
      // check throw a NullPointerException.
      Analytics2 settings = this.module.provideSettings(configProvider.get());
      Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
      return settings;
   }

   public SettingsFactory(ParkingModule module, Provider<LoyaltyConfig> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static Factory<Analytics2> create(ParkingModule module, Provider<LoyaltyConfig> configProvider) {
      return new SettingsFactory(module, configProvider);
   }
}
