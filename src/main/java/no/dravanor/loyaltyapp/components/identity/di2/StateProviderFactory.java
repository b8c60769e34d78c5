/*
 * Supplies a VerifyMsisdnLinkPresenter by passing a MsisdnVerifier and a Config to
 * ActivityModule2.provideVerifyMsisdnStatePresenter. The MsisdnVerifier slot matches what
 * ProfileProviderFactory produces from the same module type. Resolving this presenter can
 * therefore first build that verifier from an IdentityService, an IdentityManager and a Config.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;

public final class StateProviderFactory implements Factory<VerifyMsisdnLinkPresenter> {
  private final ActivityModule2 module;

  private final Provider<MsisdnVerifier> profileProvider;

  private final Provider<Config> configProvider;

  public StateProviderFactory(ActivityModule2 module, Provider<MsisdnVerifier> profileProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.configProvider = configProvider;
  }

  /**
   * Both providers are read on every call, verifier first. A null presenter throws
   * NullPointerException.
   */
  @Override
  public VerifyMsisdnLinkPresenter get() {
    return Preconditions.checkNotNull(module.provideVerifyMsisdnStatePresenter(profileProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyMsisdnLinkPresenter> create(ActivityModule2 module,
      Provider<MsisdnVerifier> profileProvider, Provider<Config> configProvider) {
    return new StateProviderFactory(module, profileProvider, configProvider);
  }
}
