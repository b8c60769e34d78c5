/*
 * Assembles the LoginView by resolving nine providers and handing the results to
 * ActivityModule2.provideLoginScreenPresenter. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. Each get() resolves all nine again. Whether
 * the presenter and its inputs are shared between calls is therefore decided by those providers
 * and the module, not here.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck;

import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory3 implements Factory<LoginView> {
  private final ActivityModule2 module;

  private final Provider<CountryRepository> dataSourceProvider;

  private final Provider<LoginFlow> loginInteractorProvider;

  /**
   * Two MemberCheck types with the same simple name appear here. This field uses the imported
   * login.flow type, and the next field uses the login.presenter type written out in full.
   */
  private final Provider<MemberCheck> loginHelperProvider;

  private final Provider<no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck> loginViewProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The field names do not match the types here: resourceProvider yields AnalyticsTracker,
   * storageProvider yields LocaleProvider and registrationProvider yields MagicLinkContract. Go by
   * type and position when editing.
   */
  private final Provider<AnalyticsTracker> resourceProvider;

  private final Provider<LocaleProvider> storageProvider;

  private final Provider<Config> componentProvider;

  private final Provider<MagicLinkContract> registrationProvider;

  public LoginPresenterFactory3(
      ActivityModule2 module,
      Provider<CountryRepository> dataSourceProvider,
      Provider<LoginFlow> loginInteractorProvider,
      Provider<MemberCheck> loginHelperProvider,
      Provider<no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck> loginViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LocaleProvider> storageProvider,
      Provider<Config> componentProvider,
      Provider<MagicLinkContract> registrationProvider) {  
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loginViewProvider = loginViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourceProvider = resourceProvider;
    this.storageProvider = storageProvider;
    this.componentProvider = componentProvider;
    this.registrationProvider = registrationProvider;
  }

  @Override
  public LoginView get() {  
    // Each provider is read once per call, left to right, in the order provideLoginScreenPresenter
    // declares its parameters. If the module returns null, NullPointerException is thrown with the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideLoginScreenPresenter(
        	dataSourceProvider.get(), loginInteractorProvider.get(), loginHelperProvider.get(), loginViewProvider.get(), eventBusProvider.get(), resourceProvider.get(), storageProvider.get(), componentProvider.get(), registrationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments in a new factory. It resolves nothing and does not check the
   * providers for null.
   */
  public static Factory<LoginView> create(
      ActivityModule2 module,
      Provider<CountryRepository> dataSourceProvider,
      Provider<LoginFlow> loginInteractorProvider,
      Provider<MemberCheck> loginHelperProvider,
      Provider<no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck> loginViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LocaleProvider> storageProvider,
      Provider<Config> componentProvider,
      Provider<MagicLinkContract> registrationProvider) {  
    return new LoginPresenterFactory3(module, dataSourceProvider, loginInteractorProvider, loginHelperProvider, loginViewProvider, eventBusProvider, resourceProvider, storageProvider, componentProvider, registrationProvider);
  }
}
