/*
 * Creates a UseOfferInteractor each time get is called, passing the api manager and callback host
 * fetched from their providers into its constructor and then running the stored members injector
 * on the new instance before returning it.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

public final class UseOfferInteractor_Factory implements Factory<UseOfferInteractor> {
  /**
   * Applied only after construction, so injected fields are still unset inside the
   * UseOfferInteractor constructor.
   */
  private final MembersInjector<UseOfferInteractor> useOfferInteractorMembersInjector;

  private final Provider<OffersApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public UseOfferInteractor_Factory(
      MembersInjector<UseOfferInteractor> useOfferInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.useOfferInteractorMembersInjector = useOfferInteractorMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public UseOfferInteractor get() {
    return MembersInjectors.injectMembers(
        useOfferInteractorMembersInjector, 
        new UseOfferInteractor(
            apiManagerProvider.get(), refreshTokenDelegateProvider.get()));
  }

  /**
   * Just wraps the three arguments in a new factory; the providers are not queried until get is
   * called.
   */
  public static Factory<UseOfferInteractor> create(
      MembersInjector<UseOfferInteractor> useOfferInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new UseOfferInteractor_Factory(
        useOfferInteractorMembersInjector, apiManagerProvider, refreshTokenDelegateProvider);
  }
}
