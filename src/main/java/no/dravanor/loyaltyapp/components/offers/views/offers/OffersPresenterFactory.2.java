package no.dravanor.loyaltyapp.components.offers.views.offers;

import g.b.Factory;

import i.a.Provider;

import no.dravanor.loyaltyapp.components.offers.api.interactors.GetCarbonInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersMetadataInteractor;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OffersPresenterFactory implements Factory<OffersPresenter> {
  private final Provider<GetOffersMetadataInteractor> metadataInteractorProvider;

  private final Provider<GetOffersInteractor> offersInteractorProvider;

  private final Provider<GetOfferInteractor> offerInteractorProvider;

  private final Provider<GetCarbonInteractor> carbonInteractorProvider;

  private final Provider<FiltersManager> filtersManagerProvider;

  public OffersPresenterFactory(Provider<GetOffersMetadataInteractor> metadataInteractorProvider,
      Provider<GetOffersInteractor> offersInteractorProvider,
      Provider<GetOfferInteractor> offerInteractorProvider,
      Provider<GetCarbonInteractor> carbonInteractorProvider,
      Provider<FiltersManager> filtersManagerProvider) {
    this.metadataInteractorProvider = metadataInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.carbonInteractorProvider = carbonInteractorProvider;
    this.filtersManagerProvider = filtersManagerProvider;
  }

  @Override
  public OffersPresenter get() {
    return new OffersPresenter(metadataInteractorProvider.get(), offersInteractorProvider.get(), offerInteractorProvider.get(), carbonInteractorProvider.get(), filtersManagerProvider.get());
  }

  public static Factory<OffersPresenter> create(Provider<GetOffersMetadataInteractor> metadataInteractorProvider,
      Provider<GetOffersInteractor> offersInteractorProvider,
      Provider<GetOfferInteractor> offerInteractorProvider,
      Provider<GetCarbonInteractor> carbonInteractorProvider,
      Provider<FiltersManager> filtersManagerProvider) {
    return new OffersPresenterFactory(metadataInteractorProvider, offersInteractorProvider, offerInteractorProvider, carbonInteractorProvider, filtersManagerProvider);
  }
}
