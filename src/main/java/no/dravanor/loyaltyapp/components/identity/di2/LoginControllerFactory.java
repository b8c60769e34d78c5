/*
 * Supplies a LoginPresenter by calling ActivityModule2.provideLoginPresenter with a
 * LoginAuthenticator and an EventBus, each pulled from its provider when get() runs. Construction
 * only stores the module and the providers, so nothing is resolved until the first get().
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

public final class LoginControllerFactory implements Factory<LoginPresenter> {
  private final ActivityModule2 module;

  private final Provider<LoginAuthenticator> loginRepository;

  private final Provider<EventBus> eventBus;

  public LoginControllerFactory(ActivityModule2 module,
      Provider<LoginAuthenticator> loginRepository, Provider<EventBus> eventBus) {
    this.module = module;
    this.loginRepository = loginRepository;
    this.eventBus = eventBus;
  }

  @Override
  public LoginPresenter get() {
    // The authenticator is fetched before the event bus, and a null presenter from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoginPresenter(loginRepository.get(), eventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(ActivityModule2 module,
      Provider<LoginAuthenticator> loginRepository, Provider<EventBus> eventBus) {
    return new LoginControllerFactory(module, loginRepository, eventBus);
  }
}
