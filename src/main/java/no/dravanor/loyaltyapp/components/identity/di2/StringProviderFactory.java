/*
 * Supplies a String from IdentityModule3.provideDeviceId, computed from the Config that its
 * provider returns at each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class StringProviderFactory implements Factory<String> {
  private final IdentityModule3 module;

  private final Provider<Config> configProvider;

  public StringProviderFactory(IdentityModule3 module, Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * A null string from the module is not passed on: checkNotNull throws NullPointerException with
   * the message below.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideDeviceId(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(IdentityModule3 module,
      Provider<Config> configProvider) {
    return new StringProviderFactory(module, configProvider);
  }
}
