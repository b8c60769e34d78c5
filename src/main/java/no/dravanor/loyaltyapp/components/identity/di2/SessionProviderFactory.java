/*
 * Supplies a MemberSchemaHolder by calling IdentityModule3.provideConsentsStore, which takes no
 * arguments.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;

public final class SessionProviderFactory implements Factory<MemberSchemaHolder> {
  private final IdentityModule3 module;

  public SessionProviderFactory(IdentityModule3 module) {
    this.module = module;
  }

  /**
   * Every get() calls the module again. A null return throws NullPointerException with the message
   * below.
   */
  @Override
  public MemberSchemaHolder get() {
    return Preconditions.checkNotNull(module.provideConsentsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberSchemaHolder> create(IdentityModule3 module) {
    return new SessionProviderFactory(module);
  }
}
