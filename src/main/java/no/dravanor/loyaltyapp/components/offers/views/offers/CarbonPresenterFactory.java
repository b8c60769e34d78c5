/*
 * Builds CarbonPresenter instances for dependency injection from eight providers, one for each
 * constructor argument. create wraps the providers in a factory. Each get call asks every provider
 * for a value and passes the values positionally to the presenter's constructor, so the presenter
 * receives whatever each provider yields at that moment.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;

/**
 * This is not a singleton: every get returns a new presenter, so any sharing depends on how the
 * caller scopes it.
 */
public final class CarbonPresenterFactory implements Factory<CarbonPresenter> {
    /**
     * The providers are kept unresolved, and nothing is fetched from them until get runs.
     */
    private final Provider<LikeOfferInteractor> likeOfferInteractorProvider;
    private final Provider<UseOfferInteractor> useOfferInteractorProvider;
    private final Provider<GetOfferLinkInteractor> getOfferLinkInteractorProvider;
    private final Provider<Task> postLogoutOperationProvider;
    /**
     * This yields an OffersPresenter, which the built presenter uses as its store for the carbon
     * offer.
     */
    private final Provider<OffersPresenter> offersRepositoryProvider;
    private final Provider<OfferAnalyticsTracker> analyticsManagerProvider;
    private final Provider<OfferCardFactory> offerDisplayResolverProvider;
    /**
     * The configuration decides the built presenter's check-in path: immediate, confirmed first,
     * or scanned.
     */
    private final Provider<AppConfig> configProvider;

    /**
     * The constructor only stores references, so building the factory is cheap and creates no
     * dependencies.
     */
    public CarbonPresenterFactory(Provider<LikeOfferInteractor> likeOfferInteractorProvider,
                                  Provider<UseOfferInteractor> useOfferInteractorProvider,
                                  Provider<GetOfferLinkInteractor> getOfferLinkInteractorProvider,
                                  Provider<Task> postLogoutOperationProvider,
                                  Provider<OffersPresenter> offersRepositoryProvider,
                                  Provider<OfferAnalyticsTracker> analyticsManagerProvider,
                                  Provider<OfferCardFactory> offerDisplayResolverProvider,
                                  Provider<AppConfig> configProvider) {
        this.likeOfferInteractorProvider = likeOfferInteractorProvider;
        this.useOfferInteractorProvider = useOfferInteractorProvider;
        this.getOfferLinkInteractorProvider = getOfferLinkInteractorProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.offersRepositoryProvider = offersRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.offerDisplayResolverProvider = offerDisplayResolverProvider;
        this.configProvider = configProvider;
    }

    /**
     * This is a static entry point used in place of the constructor, and it does nothing beyond
     * forwarding the eight providers.
     */
    public static Factory<CarbonPresenter> create(Provider<LikeOfferInteractor> likeOfferInteractorProvider,
                                                  Provider<UseOfferInteractor> useOfferInteractorProvider,
                                                  Provider<GetOfferLinkInteractor> getOfferLinkInteractorProvider,
                                                  Provider<Task> postLogoutOperationProvider,
                                                  Provider<OffersPresenter> offersRepositoryProvider,
                                                  Provider<OfferAnalyticsTracker> analyticsManagerProvider,
                                                  Provider<OfferCardFactory> offerDisplayResolverProvider,
                                                  Provider<AppConfig> configProvider) {
        return new CarbonPresenterFactory(likeOfferInteractorProvider, useOfferInteractorProvider, getOfferLinkInteractorProvider,
                postLogoutOperationProvider, offersRepositoryProvider, analyticsManagerProvider, offerDisplayResolverProvider, configProvider);
    }

    @Override
    public CarbonPresenter get() {
        // The argument order must match the presenter's constructor, and because all eight types
        // differ, a swapped pair would not compile.
        return new CarbonPresenter(likeOfferInteractorProvider.get(), useOfferInteractorProvider.get(), getOfferLinkInteractorProvider.get(),
                postLogoutOperationProvider.get(), offersRepositoryProvider.get(), analyticsManagerProvider.get(),
                offerDisplayResolverProvider.get(), configProvider.get());
    }
}
