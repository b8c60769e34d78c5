/*
 * Supplies a ProfileViewBinder by passing the Config from its provider to
 * IdentityModule.provideProfileViewBinder whenever get() is called.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewBinder;

public final class ProfileRepositoryFactory2 implements Factory<ProfileViewBinder> {
  private final IdentityModule module;

  private final Provider<Config> identityStorage;

  public ProfileRepositoryFactory2(IdentityModule module, Provider<Config> identityStorage) {
    this.module = module;
    this.identityStorage = identityStorage;
  }

  @Override
  public ProfileViewBinder get() {
    // The Config is read fresh from its provider on each call, and a null binder throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProfileViewBinder(identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the instance typed as Factory, so callers work with it only through get().
   */
  public static Factory<ProfileViewBinder> create(IdentityModule module, Provider<Config> identityStorage) {
    return new ProfileRepositoryFactory2(module, identityStorage);
  }
}
