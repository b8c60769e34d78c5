/*
 * Supplies an MsisdnVerifier2 through ActivityModule2.provideMsisdnVerifier2, feeding it an
 * IdentityService, an IdentityManager and a Config. The three providers are captured at
 * construction and resolved together on each get(). The verifier is therefore built from whatever
 * they yield at call time.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier2;

public final class ProfileUpdaterFactory implements Factory<MsisdnVerifier2> {
  private final ActivityModule2 module;

  /**
   * The IdentityService and IdentityManager types also feed ProfileLoaderFactory, but there they
   * go through IdentityModule3 rather than ActivityModule2.
   */
  private final Provider<IdentityService> authApi;

  private final Provider<IdentityManager> identityConfig;

  private final Provider<Config> identityStorage;

  public ProfileUpdaterFactory(ActivityModule2 module, Provider<IdentityService> authApi,
      Provider<IdentityManager> identityConfig, Provider<Config> identityStorage) {
    this.module = module;
    this.authApi = authApi;
    this.identityConfig = identityConfig;
    this.identityStorage = identityStorage;
  }

  @Override
  public MsisdnVerifier2 get() {
    // Arguments resolve left to right: the IdentityService, then the IdentityManager, then the
    // Config. A null verifier from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideMsisdnVerifier2(authApi.get(), identityConfig.get(), identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsisdnVerifier2> create(ActivityModule2 module,
      Provider<IdentityService> authApi, Provider<IdentityManager> identityConfig,
      Provider<Config> identityStorage) {
    return new ProfileUpdaterFactory(module, authApi, identityConfig, identityStorage);
  }
}
