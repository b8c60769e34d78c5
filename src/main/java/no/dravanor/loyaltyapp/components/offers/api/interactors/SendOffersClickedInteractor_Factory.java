/*
 * Creates a SendOffersClickedInteractor on each get call. It fetches the api manager, the
 * OfferPreferences store and the callback host from their providers, constructs the interactor
 * with them, and then runs the stored members injector on it before returning it. Because the
 * providers are queried on every call, whether two interactors share one OfferPreferences depends
 * on how that provider is scoped, and the interactor keeps its pending clicks in that store.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;

public final class SendOffersClickedInteractor_Factory implements Factory<SendOffersClickedInteractor> {
  private final MembersInjector<SendOffersClickedInteractor> sendOffersClickedInteractorMembersInjector;

  private final Provider<OffersApiManager> apiManagerProvider;

  /**
   * Source of the click store that the interactor appends to, reads from and clears.
   */
  private final Provider<OfferPreferences> prefsRepositoryProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public SendOffersClickedInteractor_Factory(
      MembersInjector<SendOffersClickedInteractor> sendOffersClickedInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<OfferPreferences> prefsRepositoryProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.sendOffersClickedInteractorMembersInjector = sendOffersClickedInteractorMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public SendOffersClickedInteractor get() {
    return MembersInjectors.injectMembers(
        sendOffersClickedInteractorMembersInjector, 
        new SendOffersClickedInteractor(
            apiManagerProvider.get(), 
            prefsRepositoryProvider.get(), 
            refreshTokenDelegateProvider.get()));
  }

  /**
   * Only stores the four arguments in a new factory; nothing is requested from them until get is
   * called.
   */
  public static Factory<SendOffersClickedInteractor> create(
      MembersInjector<SendOffersClickedInteractor> sendOffersClickedInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<OfferPreferences> prefsRepositoryProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new SendOffersClickedInteractor_Factory(
        sendOffersClickedInteractorMembersInjector, 
        apiManagerProvider, 
        prefsRepositoryProvider, 
        refreshTokenDelegateProvider);
  }
}
