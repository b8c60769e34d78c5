/*
 * Supplies a MagicLinkStorage by passing the Context from its provider to
 * IdentityModule3.provideMagicLinkService each time get() is called.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;

public final class MagicLinkClientFactory implements Factory<MagicLinkStorage> {
  private final IdentityModule3 module;

  private final Provider<Context> context;

  public MagicLinkClientFactory(IdentityModule3 module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public MagicLinkStorage get() {
    // Whatever Context the provider returns goes straight to the module, and a null storage result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideMagicLinkService(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider without resolving either.
   */
  public static Factory<MagicLinkStorage> create(IdentityModule3 module, Provider<Context> context) {
    return new MagicLinkClientFactory(module, context);
  }
}
