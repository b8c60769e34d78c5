package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class ClientFactory implements b<m.x> {
   private final IdentityModule3 module;
   private final a<Config> configProvider;

   public ClientFactory(IdentityModule3 module, a<Config> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static b<m.x> create(IdentityModule3 module, a<Config> configProvider) {
      return new ClientFactory(module, configProvider);
   }

   @Override
   public m.x get() {
      m.x client = this.module.provideHttpClient(this.configProvider.get());
      d_2.b(client, "Cannot return null from a non-@Nullable @Provides method");
      return client;
   }
}
