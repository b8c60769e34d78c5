/*
 * Dagger factory that creates a new ProfileCache from the Context its provider returns on each get
 * call.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ProfileCache> {

  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public ProfileCache get() {
    return new ProfileCache(contextProvider.get());
  }

  public static Factory<ProfileCache> create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }
}
