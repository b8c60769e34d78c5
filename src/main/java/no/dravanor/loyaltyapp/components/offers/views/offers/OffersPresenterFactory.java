/*
 * Dagger factories for two presenters: the outer class builds an OffersPresenter2 from ten
 * providers, and the nested OffersStateFactory builds an OffersPresenter from five interactor and
 * filter providers. Each get() calls get() on every provider it holds and constructs a new
 * presenter. Any sharing of instances therefore comes from the providers or from the component
 * that wraps these factories. OffersPresenter2 takes an OffersPresenter as one of its inputs,
 * which is the type OffersStateFactory produces.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetCarbonInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersMetadataInteractor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.SendOffersClickedInteractor;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OffersPresenterFactory implements Factory<OffersPresenter2> {
  /**
   * The ten providers line up with OffersPresenter2's constructor by type, not by name:
   * identityProvider supplies a Task, userProvider a SessionController, sessionProvider an
   * IntentHandler and offersRouterProvider a FiltersManager.
   */
  private final Provider<SendOffersClickedInteractor> sendOffersClickedInteractorProvider;

  private final Provider<OfferPreferences> offersToolsProvider;

  private final Provider<Task> identityProvider;

  private final Provider<OffersPresenter> offersStateProvider;

  private final Provider<LikeOfferInteractor> likeOfferInteractorProvider;

  private final Provider<FiltersManager> offersRouterProvider;

  private final Provider<SessionController> userProvider;

  private final Provider<IntentHandler> sessionProvider;

  private final Provider<OfferAnalyticsTracker> analyticsProvider;

  private final Provider<AppConfig> configProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public OffersPresenterFactory(Provider<SendOffersClickedInteractor> sendOffersClickedInteractorProvider,
          Provider<OfferPreferences> offersToolsProvider, Provider<Task> identityProvider,
          Provider<OffersPresenter> offersStateProvider,
          Provider<LikeOfferInteractor> likeOfferInteractorProvider,
          Provider<FiltersManager> offersRouterProvider, Provider<SessionController> userProvider,
          Provider<IntentHandler> sessionProvider, Provider<OfferAnalyticsTracker> analyticsProvider,
          Provider<AppConfig> configProvider) {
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
    // Argument order follows OffersPresenter2's constructor; a provider that returns a new object
    // per call gives each presenter its own dependency.
    return new OffersPresenter2(sendOffersClickedInteractorProvider.get(), offersToolsProvider.get(), identityProvider.get(), offersStateProvider.get(), likeOfferInteractorProvider.get(), offersRouterProvider.get(), userProvider.get(), sessionProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  /**
   * Static equivalent of the constructor; the overload below with five providers is chosen by
   * argument types and returns an OffersStateFactory instead.
   */
  public static Factory<OffersPresenter2> create(
      Provider<SendOffersClickedInteractor> sendOffersClickedInteractorProvider,
      Provider<OfferPreferences> offersToolsProvider, Provider<Task> identityProvider,
      Provider<OffersPresenter> offersStateProvider,
      Provider<LikeOfferInteractor> likeOfferInteractorProvider,
      Provider<FiltersManager> offersRouterProvider, Provider<SessionController> userProvider,
      Provider<IntentHandler> sessionProvider, Provider<OfferAnalyticsTracker> analyticsProvider,
      Provider<AppConfig> configProvider) {
    return new OffersPresenterFactory(sendOffersClickedInteractorProvider, offersToolsProvider, identityProvider, offersStateProvider, likeOfferInteractorProvider, offersRouterProvider, userProvider, sessionProvider, analyticsProvider, configProvider);
  }

  /** Makes the app-wide {@link OffersPresenter} (the offers, collections and metadata it keeps). */
  public static Factory<OffersPresenter> create(Provider<GetOffersMetadataInteractor> metadataInteractorProvider,
      Provider<GetOffersInteractor> offersInteractorProvider,
      Provider<GetOfferInteractor> offerInteractorProvider,
      Provider<GetCarbonInteractor> carbonInteractorProvider,
      Provider<FiltersManager> filtersManagerProvider) {
    // Returned as Factory<OffersPresenter>, so callers of this overload see only the interface.
    return new OffersStateFactory(metadataInteractorProvider, offersInteractorProvider, offerInteractorProvider, carbonInteractorProvider, filtersManagerProvider);
  }

  /**
   * Holds the five providers for OffersPresenter and, like the outer factory, resolves them only
   * inside get().
   */
  public static final class OffersStateFactory implements Factory<OffersPresenter> {
  private final Provider<GetOffersMetadataInteractor> metadataInteractorProvider;

  private final Provider<GetOffersInteractor> offersInteractorProvider;

  private final Provider<GetOfferInteractor> offerInteractorProvider;

  private final Provider<GetCarbonInteractor> carbonInteractorProvider;

  private final Provider<FiltersManager> filtersManagerProvider;

  public OffersStateFactory(Provider<GetOffersMetadataInteractor> metadataInteractorProvider,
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
    // Every call reads all five providers and builds a separate presenter; whether callers share
    // one instance depends on how the component scopes this factory.
    return new OffersPresenter(metadataInteractorProvider.get(), offersInteractorProvider.get(), offerInteractorProvider.get(), carbonInteractorProvider.get(), filtersManagerProvider.get());
  }
  }
}
