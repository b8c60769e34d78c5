/*
 * Supplies a MemberCheck by handing five provided values to
 * IdentityModule3.provideLoginInteractor: an IdentityService, an EventBus, an AnalyticsTracker, a
 * RegistrationSubmitter and a Config. The constructor only records the module and the providers,
 * so nothing is resolved until get() runs. Each get() call resolves all five again and asks the
 * module again.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import org.greenrobot.eventbus.EventBus;

public final class LoginViewModelFactory implements Factory<MemberCheck> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> apiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Yields the AnalyticsTracker that goes to provideLoginInteractor as its third argument.
   */
  private final Provider<AnalyticsTracker> navigatorProvider;

  private final Provider<RegistrationSubmitter> registrationProvider;

  private final Provider<Config> configProvider;

  public LoginViewModelFactory(IdentityModule3 module, Provider<IdentityService> apiProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> navigatorProvider,
      Provider<RegistrationSubmitter> registrationProvider, Provider<Config> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.registrationProvider = registrationProvider;
    this.configProvider = configProvider;
  }

  /**
   * All five providers are read in parameter order before the module is called, so an exception
   * from any provider stops the call before the module runs. A null MemberCheck throws
   * NullPointerException with the message below.
   */
  @Override
  public MemberCheck get() {
    return Preconditions.checkNotNull(module.provideLoginInteractor(apiProvider.get(), eventBusProvider.get(), navigatorProvider.get(), registrationProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the parameter order here must match it.
   */
  public static Factory<MemberCheck> create(IdentityModule3 module,
      Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> navigatorProvider, Provider<RegistrationSubmitter> registrationProvider,
      Provider<Config> configProvider) {
    return new LoginViewModelFactory(module, apiProvider, eventBusProvider, navigatorProvider, registrationProvider, configProvider);
  }
}
