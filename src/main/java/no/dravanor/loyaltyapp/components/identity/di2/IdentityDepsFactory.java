/*
 * Supplies a ConsentsRecheckConfig by calling IdentityModule3.provideSessionHolder on each get(),
 * with no dependencies.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;

public final class IdentityDepsFactory implements Factory<ConsentsRecheckConfig> {
  private final IdentityModule3 module;

  public IdentityDepsFactory(IdentityModule3 module) {
    this.module = module;
  }

  @Override
  public ConsentsRecheckConfig get() {
    // Returns the module's value unchanged, but a null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideSessionHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsentsRecheckConfig> create(IdentityModule3 module) {
    return new IdentityDepsFactory(module);
  }
}
