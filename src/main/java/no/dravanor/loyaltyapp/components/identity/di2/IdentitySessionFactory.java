/*
 * Supplies an IntentProcessor from ActivityModule2.providePostAuthenticationIntentInterceptor,
 * feeding it the Config fetched from its provider on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;

public final class IdentitySessionFactory implements Factory<IntentProcessor> {
  private final ActivityModule2 module;

  /**
   * Held as a provider rather than a Config, so the lookup waits until get() runs.
   */
  private final Provider<Config> identityStorage;

  public IdentitySessionFactory(ActivityModule2 module, Provider<Config> identityStorage) {
    this.module = module;
    this.identityStorage = identityStorage;
  }

  @Override
  public IntentProcessor get() {
    // A null interceptor is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.providePostAuthenticationIntentInterceptor(identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentProcessor> create(ActivityModule2 module,
      Provider<Config> identityStorage) {
    return new IdentitySessionFactory(module, identityStorage);
  }
}
