/*
 * Supplies an AuthInterceptor2 from IdentityModule4.createBuilder, which needs no inputs.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;

public final class SettingsProviderFactory implements Factory<AuthInterceptor2> {
  private final IdentityModule4 module;

  public SettingsProviderFactory(IdentityModule4 module) {
    this.module = module;
  }

  /**
   * Each call asks the module again. A null result throws NullPointerException with the message
   * below.
   */
  @Override
  public AuthInterceptor2 get() {
    return Preconditions.checkNotNull(module.createBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInterceptor2> create(IdentityModule4 module) {
    return new SettingsProviderFactory(module);
  }
}
