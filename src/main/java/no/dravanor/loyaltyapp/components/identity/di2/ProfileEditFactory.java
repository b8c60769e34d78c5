/*
 * Supplies a ProfileUpdateView through IdentityModule3.provideProfileSaver, which takes an
 * IdentityService, an IdentityManager, a Config and an ErrorParser. Each get() resolves the four
 * providers in that order and calls the module again. A null result is rejected with a
 * NullPointerException. VerifyMsisdnFactory takes a Provider<ProfileUpdateView>, the type this
 * factory produces.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

public final class ProfileEditFactory implements Factory<ProfileUpdateView> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<ErrorParser> errorParserProvider;

  /**
   * Only stores the module and providers; no provider is called until get().
   */
  public ProfileEditFactory(IdentityModule3 module, Provider<IdentityService> identityServiceProvider,
      Provider<IdentityManager> identityManagerProvider, Provider<Config> configProvider,
      Provider<ErrorParser> errorParserProvider) {
    this.module = module;
    this.identityServiceProvider = identityServiceProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.configProvider = configProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public ProfileUpdateView get() {
    // Config comes third and ErrorParser fourth, matching provideProfileSaver's parameter order.
    // Because the four types differ, passing providers in the wrong positions would not compile.
    return Preconditions.checkNotNull(module.provideProfileSaver(identityServiceProvider.get(), identityManagerProvider.get(), configProvider.get(), errorParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would, typed as Factory<ProfileUpdateView>.
   */
  public static Factory<ProfileUpdateView> create(IdentityModule3 module,
      Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider,
      Provider<Config> configProvider, Provider<ErrorParser> errorParserProvider) {
    return new ProfileEditFactory(module, identityServiceProvider, identityManagerProvider, configProvider, errorParserProvider);
  }
}
