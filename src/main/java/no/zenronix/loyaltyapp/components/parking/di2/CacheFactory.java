/*
 * Provides AppSettings through ParkingAppModule, which returns the tracker from the application
 * cast to ParkingComponent.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.AppSettings;

public final class CacheFactory implements Factory<AppSettings> {
   private final ParkingAppModule module;

   @Override
   public AppSettings get() {
      AppSettings cache = this.module.createCache();
      // A null tracker from the application fails here with a NullPointerException.
      Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
      return cache;
   }

   public CacheFactory(ParkingAppModule module) {
      this.module = module;
   }

   public static Factory<AppSettings> create(ParkingAppModule module) {
      return new CacheFactory(module);
   }
}
