package no.dravanor.loyaltyapp.components.vcs.di.module;

import m.x;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class HttpClientFactory implements g.b.b<x> {
  private final VcsAppModule module;

  private final i.a.a<VcsConfig> configProvider;

  public HttpClientFactory(VcsAppModule module, i.a.a<VcsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public x get() {
    x client = module.provideHttpClient(configProvider.get());
    g.b.d_2.b(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public static g.b.b<x> create(VcsAppModule module, i.a.a<VcsConfig> configProvider) {
    return new HttpClientFactory(module, configProvider);
  }
}
