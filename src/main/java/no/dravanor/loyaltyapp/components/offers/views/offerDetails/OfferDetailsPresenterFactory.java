package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import g.b.b;

import i.a.a;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;

public final class OfferDetailsPresenterFactory
  implements b<OfferDetailsPresenter> {

  private final a<LikeOfferInteractor> likeOfferInteractorProvider;
  private final a<UseOfferInteractor> useOfferInteractorProvider;
  private final a<GetOfferLinkInteractor> getOfferLinkInteractorProvider;
  private final a<Task> postLogoutOperationProvider;
  private final a<OffersPresenter> offersRepositoryProvider;
  private final a<OfferAnalyticsTracker> analyticsManagerProvider;
  private final a<OfferCardFactory> offerDisplayResolverProvider;
  private final a<AppConfig> configProvider;

  public OfferDetailsPresenterFactory(a<LikeOfferInteractor> likeOfferInteractorProvider,
                                                a<UseOfferInteractor> useOfferInteractorProvider,
                                                a<GetOfferLinkInteractor> getOfferLinkInteractorProvider,
                                                a<Task> postLogoutOperationProvider,
                                                a<OffersPresenter> offersPresenterProvider,
                                                a<OfferAnalyticsTracker> analyticsManagerProvider,
                                                a<OfferCardFactory> offerDisplayResolverProvider,
                                                a<AppConfig> configProvider
                                                ) {
    this.likeOfferInteractorProvider = likeOfferInteractorProvider;
    this.useOfferInteractorProvider = useOfferInteractorProvider;
    this.getOfferLinkInteractorProvider = getOfferLinkInteractorProvider;
    this.postLogoutOperationProvider = postLogoutOperationProvider;
    this.offersRepositoryProvider = offersPresenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.offerDisplayResolverProvider = offerDisplayResolverProvider;
    this.configProvider = configProvider;
  }

  public static b<OfferDetailsPresenter> create(a<LikeOfferInteractor> likeOfferInteractorProvider,
      a<UseOfferInteractor> useOfferInteractorProvider,
      a<GetOfferLinkInteractor> getOfferLinkInteractorProvider,
      a<Task> postLogoutOperationProvider,
      a<OffersPresenter> offersRepositoryProvider,
      a<OfferAnalyticsTracker> analyticsManagerProvider,
      a<OfferCardFactory> offerDisplayResolverProvider,
      a<AppConfig> configProvider) {
    return new OfferDetailsPresenterFactory(likeOfferInteractorProvider, useOfferInteractorProvider,
        getOfferLinkInteractorProvider, postLogoutOperationProvider, offersRepositoryProvider,
        analyticsManagerProvider, offerDisplayResolverProvider, configProvider);
  }

  @Override public OfferDetailsPresenter get() { return new OfferDetailsPresenter(likeOfferInteractorProvider.get(), useOfferInteractorProvider.get(),
      getOfferLinkInteractorProvider.get(), postLogoutOperationProvider.get(),
      offersRepositoryProvider.get(), analyticsManagerProvider.get(),
      offerDisplayResolverProvider.get(), configProvider.get());
  }
}
