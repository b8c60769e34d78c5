/*
 * Builds the Api by fetching a Retrofit from its provider and passing it to ApiModule, which
 * delegates to its ApiProvider. Both steps run again on every get() call, so any reuse of the
 * Retrofit or Api depends on the provider and the ApiProvider.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.api.Api;

import retrofit2.Retrofit;

public final class ApiFactory implements Factory<Api> {
   private final Provider<Retrofit> retrofitProvider;

   private final ApiModule module;

   @Override
   public Api get() {
      ApiModule apiModule = this.module;
      // The Retrofit is pulled when get() runs, not in the constructor, so creating this factory
      // builds nothing.
      Retrofit retrofit = this.retrofitProvider.get();
      Api api = apiModule.createApi(retrofit);
      // A null Api from the ApiProvider throws a NullPointerException with this message.
      Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
      return api;
   }

   public ApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   public static Factory<Api> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
      return new ApiFactory(module, retrofitProvider);
   }
}
