/*
 * Provider for the Retrofit service interface. Each get pulls the configuration and the HTTP
 * client from their providers and passes both to the module to build the service. It throws
 * NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsApiFactory implements dagger.internal.Factory<VcsApi> {
  private final VcsAppModule module;

  private final javax.inject.Provider<VcsConfig> configProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public VcsApiFactory(
      VcsAppModule module,
      javax.inject.Provider<VcsConfig> configProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VcsApi get() {
    // Config is resolved before the client; both providers are memoized by the app component, so
    // repeated builds reuse one configuration and one client.
    VcsApi api = module.provideVcsApi(configProvider.get(), clientProvider.get());
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static dagger.internal.Factory<VcsApi> create(
      VcsAppModule module,
      javax.inject.Provider<VcsConfig> configProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new VcsApiFactory(module, configProvider, clientProvider);
  }
}
