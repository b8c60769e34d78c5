/*
 * Supplies a new LikeOfferInteractor each time get is called. It pulls the api manager and
 * callback host from their providers at that moment, constructs the interactor with them, and then
 * runs the stored members injector on the instance before returning it.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

public final class LikeOfferInteractor_Factory implements Factory<LikeOfferInteractor> {
  /**
   * Runs after the constructor, so any injected fields are not yet set while the
   * LikeOfferInteractor constructor body executes.
   */
  private final MembersInjector<LikeOfferInteractor> likeOfferInteractorMembersInjector;

  private final Provider<OffersApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public LikeOfferInteractor_Factory(
      MembersInjector<LikeOfferInteractor> likeOfferInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.likeOfferInteractorMembersInjector = likeOfferInteractorMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public LikeOfferInteractor get() {
    return MembersInjectors.injectMembers(
        likeOfferInteractorMembersInjector, 
        new LikeOfferInteractor(
            apiManagerProvider.get(), refreshTokenDelegateProvider.get()));
  }

  /**
   * Only stores the providers in a new factory; no dependency is requested until get is called.
   */
  public static Factory<LikeOfferInteractor> create(
      MembersInjector<LikeOfferInteractor> likeOfferInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new LikeOfferInteractor_Factory(
        likeOfferInteractorMembersInjector, apiManagerProvider, refreshTokenDelegateProvider);
  }
}
