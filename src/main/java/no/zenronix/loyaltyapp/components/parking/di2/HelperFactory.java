/*
 * Provides a ParkingData object from ParkingAppModule.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;

public final class HelperFactory implements Factory<ParkingData> {
   private final ParkingAppModule module;

   @Override
   public ParkingData get() {
      // ParkingAppModule constructs a fresh ParkingData each time, so every get() returns a
      // distinct instance unless a caller keeps one.
      ParkingData helper = this.module.createHelper();
      Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
      return helper;
   }

   public HelperFactory(ParkingAppModule module) {
      this.module = module;
   }

   public static Factory<ParkingData> create(ParkingAppModule module) {
      return new HelperFactory(module);
   }
}
