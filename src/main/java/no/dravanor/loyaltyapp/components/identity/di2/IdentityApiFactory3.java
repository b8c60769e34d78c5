/*
 * Supplies an IdentityService to Dagger by passing a NetworkConnectivityChecker, an IdentityApi
 * and a Config to IdentityModule3.provideApiClient. The factory holds only the module and three
 * providers. Each get() resolves all three providers afresh and calls the module again, so any
 * sharing of one IdentityService depends on how this factory is wrapped.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class IdentityApiFactory3 implements Factory<IdentityService> {
  private final IdentityModule3 module;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<IdentityApi> identityApiProvider;

  private final Provider<Config> configProvider;

  public IdentityApiFactory3(IdentityModule3 module,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<IdentityApi> identityApiProvider, Provider<Config> configProvider) {
    this.module = module;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.identityApiProvider = identityApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IdentityService get() {
    // Providers are resolved in argument order: connectivity checker, then IdentityApi, then
    // Config. If provideApiClient returns null, checkNotNull throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.provideApiClient(networkConnectivityCheckerProvider.get(), identityApiProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; callers get the factory typed as Factory<IdentityService>.
   */
  public static Factory<IdentityService> create(IdentityModule3 module,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<IdentityApi> identityApiProvider, Provider<Config> configProvider) {
    return new IdentityApiFactory3(module, networkConnectivityCheckerProvider, identityApiProvider, configProvider);
  }
}
