/*
 * Supplies a ResourceIdResolver by calling createDefaultNavigator on IdentityModule4, which takes
 * no inputs.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;

public final class IdentityProviderFactory2 implements Factory<ResourceIdResolver> {
  private final IdentityModule4 module;

  public IdentityProviderFactory2(IdentityModule4 module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module. A null result throws NullPointerException with the message
   * below.
   */
  @Override
  public ResourceIdResolver get() {
    return Preconditions.checkNotNull(module.createDefaultNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceIdResolver> create(IdentityModule4 module) {
    return new IdentityProviderFactory2(module);
  }
}
