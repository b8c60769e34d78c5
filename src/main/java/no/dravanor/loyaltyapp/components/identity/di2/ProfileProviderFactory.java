/*
 * Supplies a MsisdnVerifier by calling ActivityModule2.provideMsisdnVerifier with an
 * IdentityService, an IdentityManager and a Config, each read from its own provider.
 * StateProviderFactory takes a Provider<MsisdnVerifier> as input, so a factory like this one can
 * feed that presenter. The providers are read lazily on each get() call, in parameter order.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier;

public final class ProfileProviderFactory implements Factory<MsisdnVerifier> {
  private final ActivityModule2 module;

  private final Provider<IdentityService> apiProvider;

  private final Provider<IdentityManager> sessionProvider;

  private final Provider<Config> configProvider;

  public ProfileProviderFactory(ActivityModule2 module, Provider<IdentityService> apiProvider,
      Provider<IdentityManager> sessionProvider, Provider<Config> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  /**
   * A null verifier from the module throws NullPointerException with the message below instead of
   * being passed on to dependants such as the state presenter.
   */
  @Override
  public MsisdnVerifier get() {
    return Preconditions.checkNotNull(module.provideMsisdnVerifier(apiProvider.get(), sessionProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsisdnVerifier> create(ActivityModule2 module,
      Provider<IdentityService> apiProvider, Provider<IdentityManager> sessionProvider,
      Provider<Config> configProvider) {
    return new ProfileProviderFactory(module, apiProvider, sessionProvider, configProvider);
  }
}
