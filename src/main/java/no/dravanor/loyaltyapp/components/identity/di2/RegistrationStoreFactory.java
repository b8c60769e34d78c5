package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;

public final class RegistrationStoreFactory implements b<RegistrationListener> {
   private final IdentityModule4 module;
   private final a<Config> configProvider;

   public RegistrationStoreFactory(IdentityModule4 module, a<Config> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static b<RegistrationListener> create(IdentityModule4 module, a<Config> configProvider) {
      return new RegistrationStoreFactory(module, configProvider);
   }

   @Override
   public RegistrationListener get() {
      RegistrationListener listener = this.module.createRegistrationListener(this.configProvider.get());
      d_2.b(listener, "Cannot return null from a non-@Nullable @Provides method");
      return listener;
   }
}
