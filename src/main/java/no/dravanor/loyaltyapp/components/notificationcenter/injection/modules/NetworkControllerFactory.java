package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkControllerFactory implements g.b.b<NetworkConnectivityChecker> {
  private final NetworkModule module;

  private final i.a.a<Context> contextProvider;

  public NetworkControllerFactory(NetworkModule module,
      i.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    NetworkConnectivityChecker result = module.provideNetworkController(contextProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<NetworkConnectivityChecker> create(NetworkModule module,
      i.a.a<Context> contextProvider) {
    return new NetworkControllerFactory(module, contextProvider);
  }
}
