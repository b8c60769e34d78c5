/*
 * Supplies RegistrationListener to the dependency graph: each get() resolves Config, passes it to
 * IdentityModule4.createRegistrationListener, and rejects a null result with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;

public final class RegistrationStoreFactory implements Factory<RegistrationListener> {
   private final IdentityModule4 module;
   private final Provider<Config> configProvider;

   public RegistrationStoreFactory(IdentityModule4 module, Provider<Config> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static Factory<RegistrationListener> create(IdentityModule4 module, Provider<Config> configProvider) {
      return new RegistrationStoreFactory(module, configProvider);
   }

   @Override
   public RegistrationListener get() {
      // Config is fetched from its provider on every get(), and this factory keeps no copy between
      // calls.
      RegistrationListener listener = this.module.createRegistrationListener(this.configProvider.get());
      Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
      return listener;
   }
}
