/*
 * Dagger members injector that fills two fields of a LoginWithMagicLinkActivity from providers
 * given at construction: interactorProvider feeds launcherNavigator and tokenStoreProvider feeds
 * postAuthenticationIntentInterceptor. Each injectMembers call asks both providers for a value.
 * Whether the activity gets a shared or a fresh instance therefore depends on the providers passed
 * in, not on this class.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;

public final class LoginWithMagicLinkActivityInjector implements MembersInjector<LoginWithMagicLinkActivity> {
  private final javax.inject.Provider<CompletionListener> interactorProvider;

  private final javax.inject.Provider<IntentProcessor> tokenStoreProvider;

  public LoginWithMagicLinkActivityInjector(javax.inject.Provider<CompletionListener> interactorProvider, javax.inject.Provider<IntentProcessor> tokenStoreProvider) {
    this.interactorProvider = interactorProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  /**
   * Static factory that only wraps the constructor and returns the result as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoginWithMagicLinkActivity> create(
      javax.inject.Provider<CompletionListener> interactorProvider, javax.inject.Provider<IntentProcessor> tokenStoreProvider) {
    return new LoginWithMagicLinkActivityInjector(interactorProvider, tokenStoreProvider);
  }

  @Override
  public void injectMembers(LoginWithMagicLinkActivity instance) {
    // A null activity throws here with this message, before either provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.launcherNavigator = interactorProvider.get();
    instance.postAuthenticationIntentInterceptor = tokenStoreProvider.get();
  }
}
