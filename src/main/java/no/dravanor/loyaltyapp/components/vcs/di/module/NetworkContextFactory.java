package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkContextFactory implements g.b.b<NetworkConnectivityChecker> {
  private final VcsAppModule module;

  public NetworkContextFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectivityChecker get() {
    NetworkConnectivityChecker checker = module.provideNetworkContext();
    g.b.d_2.b(checker, "Cannot return null from a non-@Nullable @Provides method");
    return checker;
  }

  public static g.b.b<NetworkConnectivityChecker> create(VcsAppModule module) {
    return new NetworkContextFactory(module);
  }
}
