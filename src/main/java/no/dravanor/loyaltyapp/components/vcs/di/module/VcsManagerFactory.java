/*
 * Provider for the version-check manager, combining the connectivity checker, the Retrofit service
 * and the configuration through the module. Each get resolves the three dependencies in argument
 * order, checker first, and returns whatever the module builds. For the shown module that is a new
 * manager every time, and the app component's DoubleCheck wrapper turns it into one shared
 * manager.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

public final class VcsManagerFactory implements dagger.internal.Factory<VcsManager> {
  private final VcsAppModule module;

  private final javax.inject.Provider<NetworkConnectivityChecker> networkProvider;

  private final javax.inject.Provider<VcsApi> apiProvider;

  private final javax.inject.Provider<VcsConfig> configProvider;

  public VcsManagerFactory(
      VcsAppModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkProvider,
      javax.inject.Provider<VcsApi> apiProvider,
      javax.inject.Provider<VcsConfig> configProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VcsManager get() {
    VcsManager manager =
        module.provideVcsManager(networkProvider.get(), apiProvider.get(), configProvider.get());
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static dagger.internal.Factory<VcsManager> create(
      VcsAppModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkProvider,
      javax.inject.Provider<VcsApi> apiProvider,
      javax.inject.Provider<VcsConfig> configProvider) {
    return new VcsManagerFactory(module, networkProvider, apiProvider, configProvider);
  }
}
