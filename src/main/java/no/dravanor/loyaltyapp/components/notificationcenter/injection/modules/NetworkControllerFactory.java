/*
 * Supplies a NetworkConnectivityChecker that NetworkModule builds from a Context taken from the
 * context provider. Every get() constructs a new checker, since provideNetworkController calls the
 * constructor each time and this factory keeps no instance.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkControllerFactory implements dagger.internal.Factory<NetworkConnectivityChecker> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkControllerFactory(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    // Unlike most module methods here, provideNetworkController does not null-check the context,
    // so a null context goes straight to the checker's constructor.
    NetworkConnectivityChecker result = module.provideNetworkController(contextProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NetworkConnectivityChecker> create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkControllerFactory(module, contextProvider);
  }
}
