package no.dravanor.loyaltyapp.components.identity.magicLink;

import g.a;

import java.util.Objects;

import app.ui.util.ErrorMessageResolver;

public final class MagicLinkSecondFragmentInjector implements a<MagicLinkSecondFragment> {
  private final i.a.a<ErrorMessageResolver> provider;

  public MagicLinkSecondFragmentInjector(i.a.a<ErrorMessageResolver> provider) {
    this.provider = provider;
  }

  public static a<MagicLinkSecondFragment> create(i.a.a<ErrorMessageResolver> provider) {
    return new MagicLinkSecondFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MagicLinkSecondFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.errorMessageFactory = provider.get();
  }
}
