/*
 * Supplies a plain String for injection by passing the Config from its provider to
 * IdentityModule3.provideProfileUrl on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class IdentityStringFactory implements Factory<String> {
  private final IdentityModule3 module;

  private final Provider<Config> identityStorage;

  public IdentityStringFactory(IdentityModule3 module, Provider<Config> identityStorage) {
    this.module = module;
    this.identityStorage = identityStorage;
  }

  @Override
  public String get() {
    // Only null is rejected here; any non-null string from the module is returned unchanged,
    // whatever its content.
    return Preconditions.checkNotNull(module.provideProfileUrl(identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(IdentityModule3 module, Provider<Config> identityStorage) {
    return new IdentityStringFactory(module, identityStorage);
  }
}
