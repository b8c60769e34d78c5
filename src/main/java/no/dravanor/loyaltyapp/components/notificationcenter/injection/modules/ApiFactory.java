/*
 * Builds the Api by taking a Retrofit from its provider and handing it to ApiModule.createApi,
 * which delegates to the module's ApiProvider; a null Api is rejected with NullPointerException.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;

import retrofit2.Retrofit;

public final class ApiFactory implements dagger.internal.Factory<Api> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // The Retrofit provider is asked again on every get(); this factory caches neither the
    // Retrofit nor the Api.
    Api result = module.createApi(retrofitProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Api> create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }
}
