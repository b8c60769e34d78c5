/*
 * Supplies a VerifyMsisdnPresenter through ActivityModule2.provideVerifyMsisdnPresenter, which
 * takes an IdentityService, an IdentityManager, a Config, an MsisdnVerifier2 and a
 * ProfileUpdateView. ProfileEditFactory produces the ProfileUpdateView type, so this presenter
 * depends on that binding as well as on the identity service and manager. Each get() resolves all
 * five providers and calls the module again, and nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier2;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

public final class VerifyMsisdnFactory implements Factory<VerifyMsisdnPresenter> {
  private final ActivityModule2 module;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<MsisdnVerifier2> msisdnVerifierProvider;

  /**
   * Resolved last in get(), after the verifier. If this provider fails, the presenter is not
   * built.
   */
  private final Provider<ProfileUpdateView> profileUpdateViewProvider;

  /**
   * Keeps all six arguments without calling any provider.
   */
  public VerifyMsisdnFactory(ActivityModule2 module, Provider<IdentityService> identityServiceProvider,
      Provider<IdentityManager> identityManagerProvider, Provider<Config> configProvider,
      Provider<MsisdnVerifier2> msisdnVerifierProvider, Provider<ProfileUpdateView> profileUpdateViewProvider) {
    this.module = module;
    this.identityServiceProvider = identityServiceProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.configProvider = configProvider;
    this.msisdnVerifierProvider = msisdnVerifierProvider;
    this.profileUpdateViewProvider = profileUpdateViewProvider;
  }

  @Override
  public VerifyMsisdnPresenter get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider skips the
    // later ones and the module call. A null presenter throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideVerifyMsisdnPresenter(identityServiceProvider.get(), identityManagerProvider.get(), configProvider.get(), msisdnVerifierProvider.get(), profileUpdateViewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning a Factory<VerifyMsisdnPresenter>.
   */
  public static Factory<VerifyMsisdnPresenter> create(ActivityModule2 module,
      Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider,
      Provider<Config> configProvider, Provider<MsisdnVerifier2> msisdnVerifierProvider,
      Provider<ProfileUpdateView> profileUpdateViewProvider) {
    return new VerifyMsisdnFactory(module, identityServiceProvider, identityManagerProvider, configProvider, msisdnVerifierProvider, profileUpdateViewProvider);
  }
}
