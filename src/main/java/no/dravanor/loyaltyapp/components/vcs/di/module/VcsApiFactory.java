package no.dravanor.loyaltyapp.components.vcs.di.module;

import m.x;

import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsApiFactory implements g.b.b<VcsApi> {
  private final VcsAppModule module;

  private final i.a.a<VcsConfig> configProvider;

  private final i.a.a<x> clientProvider;

  public VcsApiFactory(
      VcsAppModule module,
      i.a.a<VcsConfig> configProvider,
      i.a.a<x> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VcsApi get() {
    VcsApi api = module.provideVcsApi(configProvider.get(), clientProvider.get());
    g.b.d_2.b(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static g.b.b<VcsApi> create(
      VcsAppModule module,
      i.a.a<VcsConfig> configProvider,
      i.a.a<x> clientProvider) {
    return new VcsApiFactory(module, configProvider, clientProvider);
  }
}
