package no.dravanor.loyaltyapp.components.offers.views.offers;

import g.b.b;

import i.a.a;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.SendOffersClickedInteractor;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OffersPresenterFactory implements b<OffersPresenter2> {
  private final a<SendOffersClickedInteractor> sendOffersClickedInteractorProvider;

  private final a<OfferPreferences> offersToolsProvider;

  private final a<Task> identityProvider;

  private final a<OffersPresenter> offersStateProvider;

  private final a<LikeOfferInteractor> likeOfferInteractorProvider;

  private final a<FiltersManager> offersRouterProvider;

  private final a<SessionController> userProvider;

  private final a<IntentHandler> sessionProvider;

  private final a<OfferAnalyticsTracker> analyticsProvider;

  private final a<AppConfig> configProvider;

  public OffersPresenterFactory(a<SendOffersClickedInteractor> sendOffersClickedInteractorProvider,
          a<OfferPreferences> offersToolsProvider, a<Task> identityProvider,
          a<OffersPresenter> offersStateProvider,
          a<LikeOfferInteractor> likeOfferInteractorProvider,
          a<FiltersManager> offersRouterProvider, a<SessionController> userProvider,
          a<IntentHandler> sessionProvider, a<OfferAnalyticsTracker> analyticsProvider,
          a<AppConfig> configProvider) {
    this.sendOffersClickedInteractorProvider = sendOffersClickedInteractorProvider;
    this.offersToolsProvider = offersToolsProvider;
    this.identityProvider = identityProvider;
    this.offersStateProvider = offersStateProvider;
    this.likeOfferInteractorProvider = likeOfferInteractorProvider;
    this.offersRouterProvider = offersRouterProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OffersPresenter2 get() {
    return new OffersPresenter2(sendOffersClickedInteractorProvider.get(), offersToolsProvider.get(), identityProvider.get(), offersStateProvider.get(), likeOfferInteractorProvider.get(), offersRouterProvider.get(), userProvider.get(), sessionProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static b<OffersPresenter2> create(
      a<SendOffersClickedInteractor> sendOffersClickedInteractorProvider,
      a<OfferPreferences> offersToolsProvider, a<Task> identityProvider,
      a<OffersPresenter> offersStateProvider,
      a<LikeOfferInteractor> likeOfferInteractorProvider,
      a<FiltersManager> offersRouterProvider, a<SessionController> userProvider,
      a<IntentHandler> sessionProvider, a<OfferAnalyticsTracker> analyticsProvider,
      a<AppConfig> configProvider) {
    return new OffersPresenterFactory(sendOffersClickedInteractorProvider, offersToolsProvider, identityProvider, offersStateProvider, likeOfferInteractorProvider, offersRouterProvider, userProvider, sessionProvider, analyticsProvider, configProvider);
  }
}
