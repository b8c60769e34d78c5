/*
 * Supplies a LocaleProvider to Dagger. Each get() call reads a Config from its provider and passes
 * it to IdentityModule3.provideCoreStore.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class ClientFactory3 implements Factory<LocaleProvider> {
  private final IdentityModule3 module;

  private final Provider<Config> configProvider;

  public ClientFactory3(IdentityModule3 module, Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LocaleProvider get() {
    // If provideCoreStore returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideCoreStore(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleProvider> create(IdentityModule3 module,
      Provider<Config> configProvider) {
    return new ClientFactory3(module, configProvider);
  }
}
