/*
 * Supplies a ResourceIdResolver by calling IdentityModule.provideResourceIdResolver() on each
 * get(). It has no providers of its own, and a null from the module becomes a NullPointerException
 * with the message shown.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;

public final class IdentityProviderFactory implements Factory<ResourceIdResolver> {
  private final IdentityModule module;

  public IdentityProviderFactory(IdentityModule module) {  
    this.module = module;
  }

  @Override
  public ResourceIdResolver get() {  
    return Preconditions.checkNotNull(
        module.provideResourceIdResolver(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceIdResolver> create(IdentityModule module) {  
    return new IdentityProviderFactory(module);
  }
}
