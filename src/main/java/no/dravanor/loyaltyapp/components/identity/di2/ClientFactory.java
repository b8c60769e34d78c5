/*
 * Builds the OkHttpClient for the dependency graph: each get() pulls a Config from its provider,
 * hands it to IdentityModule3.provideHttpClient, and rejects a null client.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class ClientFactory implements Factory<okhttp3.OkHttpClient> {
   private final IdentityModule3 module;
   private final Provider<Config> configProvider;

   public ClientFactory(IdentityModule3 module, Provider<Config> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static Factory<okhttp3.OkHttpClient> create(IdentityModule3 module, Provider<Config> configProvider) {
      return new ClientFactory(module, configProvider);
   }

   @Override
   public okhttp3.OkHttpClient get() {
      okhttp3.OkHttpClient client = this.module.provideHttpClient(this.configProvider.get());
      // A null client from the module stops here with a NullPointerException carrying this
      // message, instead of reaching code that sends requests.
      Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
      return client;
   }
}
