/*
 * Supplies a TranslationLoader by calling IdentityModule3.provideTokenHolder each time get() runs.
 * Each call may therefore yield a separate instance, unless the module reuses one.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;

public final class DeviceInfoFactory implements Factory<TranslationLoader> {
  private final IdentityModule3 module;

  public DeviceInfoFactory(IdentityModule3 module) {
    this.module = module;
  }

  @Override
  public TranslationLoader get() {
    // A null from provideTokenHolder becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideTokenHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationLoader> create(IdentityModule3 module) {
    return new DeviceInfoFactory(module);
  }
}
