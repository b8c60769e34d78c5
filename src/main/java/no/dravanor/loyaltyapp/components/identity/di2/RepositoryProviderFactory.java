/*
 * Supplies a CountryRepository by passing the Config from its provider to
 * IdentityModule4.provideSession. The Config is fetched anew on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;

public final class RepositoryProviderFactory implements Factory<CountryRepository> {
  private final IdentityModule4 module;

  private final Provider<Config> configProvider;

  public RepositoryProviderFactory(IdentityModule4 module, Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * If provideSession returns null, checkNotNull throws NullPointerException with the message
   * below rather than handing null on.
   */
  @Override
  public CountryRepository get() {
    return Preconditions.checkNotNull(module.provideSession(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRepository> create(IdentityModule4 module,
      Provider<Config> configProvider) {
    return new RepositoryProviderFactory(module, configProvider);
  }
}
