/*
 * Provider for the HTTP client: each get resolves the configuration and asks the module for a
 * client derived from it, rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class HttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final VcsAppModule module;

  private final javax.inject.Provider<VcsConfig> configProvider;

  public HttpClientFactory(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // The config provider is read on every call; caching happens only in the component's
    // DoubleCheck wrapper around this factory.
    OkHttpClient client = module.provideHttpClient(configProvider.get());
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public static dagger.internal.Factory<OkHttpClient> create(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    return new HttpClientFactory(module, configProvider);
  }
}
