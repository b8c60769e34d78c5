/*
 * Supplies a ProfileLoaderContract from IdentityModule3.provideProfileLoader. Each get() call
 * feeds it an IdentityManager and an IdentityService taken from their providers. A null from the
 * module ends in a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoaderContract;

public final class ProfileSaveFactory implements Factory<ProfileLoaderContract> {
  private final IdentityModule3 module;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<IdentityService> identityServiceProvider;

  public ProfileSaveFactory(IdentityModule3 module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<IdentityService> identityServiceProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
    this.identityServiceProvider = identityServiceProvider;
  }

  @Override
  public ProfileLoaderContract get() {
    // Unlike the other IdentityModule3 factories in this package, this one passes the manager
    // before the service, matching provideProfileLoader's parameter order.
    return Preconditions.checkNotNull(module.provideProfileLoader(identityManagerProvider.get(), identityServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as new ProfileSaveFactory with these arguments, typed as Factory<ProfileLoaderContract>.
   */
  public static Factory<ProfileLoaderContract> create(IdentityModule3 module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<IdentityService> identityServiceProvider) {
    return new ProfileSaveFactory(module, identityManagerProvider, identityServiceProvider);
  }
}
