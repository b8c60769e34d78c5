/*
 * Creates a PreferencesManager by reading a Context from its provider and passing it to
 * ParkingAppModule, which constructs a new manager around it. ParkingRepositoryFactory takes this
 * type through its own provider.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
   private final Provider<Context> contextProvider;

   private final ParkingAppModule module;

   @Override
   public PreferencesManager get() {
      ParkingAppModule appModule = this.module;
      // The context is fetched on each call, so every get() builds a new manager from the
      // provider's current context.
      Context context = this.contextProvider.get();
      PreferencesManager preferencesManager = appModule.createPreferencesManager(context);
      // A null manager from the module throws a NullPointerException with this message.
      Preconditions.checkNotNull(preferencesManager, "Cannot return null from a non-@Nullable @Provides method");
      return preferencesManager;
   }

   public PreferencesManagerFactory(ParkingAppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static Factory<PreferencesManager> create(ParkingAppModule module, Provider<Context> contextProvider) {
      return new PreferencesManagerFactory(module, contextProvider);
   }
}
