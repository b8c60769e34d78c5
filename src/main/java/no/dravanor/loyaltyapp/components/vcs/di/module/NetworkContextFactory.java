/*
 * Provider for the connectivity checker; every get asks the module, which constructs a fresh
 * checker from the application context each time.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkContextFactory implements dagger.internal.Factory<NetworkConnectivityChecker> {
  private final VcsAppModule module;

  public NetworkContextFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectivityChecker get() {
    // Uncached here; the app component wraps this factory in DoubleCheck so that one checker is
    // shared.
    NetworkConnectivityChecker checker = module.provideNetworkContext();
    dagger.internal.Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
    return checker;
  }

  public static dagger.internal.Factory<NetworkConnectivityChecker> create(VcsAppModule module) {
    return new NetworkContextFactory(module);
  }
}
