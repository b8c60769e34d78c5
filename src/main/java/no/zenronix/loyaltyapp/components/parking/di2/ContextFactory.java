/*
 * Provides the application Context that ParkingAppModule holds. The connectivity checker and
 * preferences factories take it through a Provider<Context>.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
   private final ParkingAppModule module;

   @Override
   public Context get() {
      // This is the application context captured in the module's constructor, not an activity, so
      // it is not tied to one screen.
      Context context = this.module.getAppContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
      return context;
   }

   public ContextFactory(ParkingAppModule module) {
      this.module = module;
   }

   public static Factory<Context> create(ParkingAppModule module) {
      return new ContextFactory(module);
   }
}
