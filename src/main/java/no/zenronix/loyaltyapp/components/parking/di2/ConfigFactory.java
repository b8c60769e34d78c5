/*
 * Provides LoyaltyConfig through ParkingAppModule, which reads it from the application on each
 * call. Several factories in this package take their config as a Provider<LoyaltyConfig>.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class ConfigFactory implements Factory<LoyaltyConfig> {
   private final ParkingAppModule module;

   @Override
   public LoyaltyConfig get() {
      LoyaltyConfig config = this.module.getConfig();
      // If the application returns no config, this throws a NullPointerException immediately.
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
      return config;
   }

   public ConfigFactory(ParkingAppModule module) {
      this.module = module;
   }

   public static Factory<LoyaltyConfig> create(ParkingAppModule module) {
      return new ConfigFactory(module);
   }
}
