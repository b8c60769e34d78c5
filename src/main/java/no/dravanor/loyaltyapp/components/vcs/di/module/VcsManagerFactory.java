package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

public final class VcsManagerFactory implements g.b.b<VcsManager> {
  private final VcsAppModule module;

  private final i.a.a<NetworkConnectivityChecker> networkProvider;

  private final i.a.a<VcsApi> apiProvider;

  private final i.a.a<VcsConfig> configProvider;

  public VcsManagerFactory(
      VcsAppModule module,
      i.a.a<NetworkConnectivityChecker> networkProvider,
      i.a.a<VcsApi> apiProvider,
      i.a.a<VcsConfig> configProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VcsManager get() {
    VcsManager manager =
        module.provideVcsManager(networkProvider.get(), apiProvider.get(), configProvider.get());
    g.b.d_2.b(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static g.b.b<VcsManager> create(
      VcsAppModule module,
      i.a.a<NetworkConnectivityChecker> networkProvider,
      i.a.a<VcsApi> apiProvider,
      i.a.a<VcsConfig> configProvider) {
    return new VcsManagerFactory(module, networkProvider, apiProvider, configProvider);
  }
}
