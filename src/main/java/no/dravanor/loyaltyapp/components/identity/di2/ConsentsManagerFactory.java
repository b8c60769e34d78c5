/*
 * Supplies a ConsentsOrderSorter by calling IdentityModule3.provideConsentsTracker on every get().
 * It takes no inputs, and this class keeps no copy of the result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;

public final class ConsentsManagerFactory implements Factory<ConsentsOrderSorter> {
  private final IdentityModule3 module;

  public ConsentsManagerFactory(IdentityModule3 module) {
    this.module = module;
  }

  @Override
  public ConsentsOrderSorter get() {
    // The module result is returned unchanged, and a null ends in a NullPointerException.
    return Preconditions.checkNotNull(module.provideConsentsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsentsOrderSorter> create(IdentityModule3 module) {
    return new ConsentsManagerFactory(module);
  }
}
