/*
 * Builds a GetOffersMetadataInteractor for Dagger each time get is called. On every call the three
 * providers are asked for values in the order api manager, session controller, callback host, and
 * those values go straight into the interactor constructor. The new instance then passes through
 * the stored members injector, which fills any injected fields before the instance is returned, so
 * constructor code runs before field injection.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

public final class GetOffersMetadataInteractor_Factory implements Factory<GetOffersMetadataInteractor> {
  /**
   * Applied to each new instance after construction; Dagger uses it for any field or method
   * injection the interactor declares.
   */
  private final MembersInjector<GetOffersMetadataInteractor> getOffersMetadataInteractorMembersInjector;

  private final Provider<OffersApiManager> apiManagerProvider;

  private final Provider<SessionController> sessionProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public GetOffersMetadataInteractor_Factory(
      MembersInjector<GetOffersMetadataInteractor> getOffersMetadataInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<SessionController> sessionProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.getOffersMetadataInteractorMembersInjector = getOffersMetadataInteractorMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.sessionProvider = sessionProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public GetOffersMetadataInteractor get() {
    return MembersInjectors.injectMembers(
        getOffersMetadataInteractorMembersInjector, 
        new GetOffersMetadataInteractor(
            apiManagerProvider.get(), 
            sessionProvider.get(), 
            refreshTokenDelegateProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments; nothing is resolved from the providers
   * until get runs.
   */
  public static Factory<GetOffersMetadataInteractor> create(
      MembersInjector<GetOffersMetadataInteractor> getOffersMetadataInteractorMembersInjector,
      Provider<OffersApiManager> apiManagerProvider, 
      Provider<SessionController> sessionProvider, 
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new GetOffersMetadataInteractor_Factory(
        getOffersMetadataInteractorMembersInjector, 
        apiManagerProvider, 
        sessionProvider, 
        refreshTokenDelegateProvider);
  }
}
