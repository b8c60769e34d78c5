/*
 * Builds the OkHttpClient by fetching the LoyaltyConfig and the auth Interceptor from their
 * providers and passing both to NetworkModule. The module extends the config's client with
 * MPCInterceptor and then the auth interceptor. RetrofitFactory consumes this client type through
 * its own provider.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
   private final Provider<Interceptor> authInterceptorProvider;

   private final Provider<LoyaltyConfig> configProvider;

   private final NetworkModule module;

   @Override
   public OkHttpClient get() {
      NetworkModule networkModule = this.module;
      // Both dependencies are fetched on every get(), so each call yields a new client built from
      // the current config and interceptor.
      LoyaltyConfig config = this.configProvider.get();
      Interceptor authInterceptor = this.authInterceptorProvider.get();
      OkHttpClient client = networkModule.createOkHttpClient(config, authInterceptor);
      // A null client from the module throws a NullPointerException with this message.
      Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
      return client;
   }

   public OkHttpClientFactory(NetworkModule module, Provider<LoyaltyConfig> configProvider, Provider<Interceptor> authInterceptorProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   public static Factory<OkHttpClient> create(NetworkModule module, Provider<LoyaltyConfig> configProvider, Provider<Interceptor> authInterceptorProvider) {
      return new OkHttpClientFactory(module, configProvider, authInterceptorProvider);
   }
}
