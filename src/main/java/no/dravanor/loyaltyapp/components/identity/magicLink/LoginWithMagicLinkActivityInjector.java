package no.dravanor.loyaltyapp.components.identity.magicLink;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;

public final class LoginWithMagicLinkActivityInjector implements a<LoginWithMagicLinkActivity> {
  private final i.a.a<CompletionListener> interactorProvider;

  private final i.a.a<IntentProcessor> tokenStoreProvider;

  public LoginWithMagicLinkActivityInjector(i.a.a<CompletionListener> interactorProvider, i.a.a<IntentProcessor> tokenStoreProvider) {
    this.interactorProvider = interactorProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  public static a<LoginWithMagicLinkActivity> create(
      i.a.a<CompletionListener> interactorProvider, i.a.a<IntentProcessor> tokenStoreProvider) {
    return new LoginWithMagicLinkActivityInjector(interactorProvider, tokenStoreProvider);
  }

  @Override
  public void injectMembers(LoginWithMagicLinkActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.launcherNavigator = interactorProvider.get();
    instance.postAuthenticationIntentInterceptor = tokenStoreProvider.get();
  }
}
