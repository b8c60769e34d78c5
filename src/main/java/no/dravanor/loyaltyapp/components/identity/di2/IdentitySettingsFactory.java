/*
 * Builds a FormBuilder by reading Config from its provider and passing it to
 * IdentityModule2.provideHelper on every get(). Config is resolved only when a FormBuilder is
 * requested. A null result raises NullPointerException instead of being injected.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;

public final class IdentitySettingsFactory implements Factory<FormBuilder> {
  private final IdentityModule2 module;

  private final Provider<Config> componentProvider;

  public IdentitySettingsFactory(
      IdentityModule2 module,
      Provider<Config> componentProvider) {  
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FormBuilder get() {  
    return Preconditions.checkNotNull(
        module.provideHelper(componentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormBuilder> create(
      IdentityModule2 module,
      Provider<Config> componentProvider) {  
    return new IdentitySettingsFactory(module, componentProvider);
  }
}
