/*
 * Dagger members injector that sets MagicLinkSecondFragment's errorMessageFactory from an
 * ErrorMessageResolver provider.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import java.util.Objects;

import app.ui.util.ErrorMessageResolver;

public final class MagicLinkSecondFragmentInjector implements MembersInjector<MagicLinkSecondFragment> {
  private final javax.inject.Provider<ErrorMessageResolver> provider;

  public MagicLinkSecondFragmentInjector(javax.inject.Provider<ErrorMessageResolver> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MagicLinkSecondFragment> create(javax.inject.Provider<ErrorMessageResolver> provider) {
    return new MagicLinkSecondFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MagicLinkSecondFragment instance) {
    // A null instance throws here. Otherwise each injectMembers call asks the provider once.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.errorMessageFactory = provider.get();
  }
}
