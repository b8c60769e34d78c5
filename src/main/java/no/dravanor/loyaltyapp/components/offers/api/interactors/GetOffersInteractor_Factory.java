/*
 * Builds a GetOffersInteractor on each get from five providers: the offers API manager, the
 * filters manager, the session controller, the offer preferences and the CallbackHost. It then
 * runs the members injector on the new object before returning it. Providers are only stored at
 * construction and resolved per call, so no interactor is reused across calls.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class GetOffersInteractor_Factory implements Factory<GetOffersInteractor> {
    private final MembersInjector<GetOffersInteractor> getOffersInteractorMembersInjector;
    private final Provider<OffersApiManager> apiManagerProvider;
    private final Provider<FiltersManager> filtersManagerProvider;
    /**
     * Despite its name, sessionProvider yields the SessionController and prefsRepositoryProvider
     * yields the OfferPreferences.
     */
    private final Provider<SessionController> sessionProvider;
    private final Provider<OfferPreferences> prefsRepositoryProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    public GetOffersInteractor_Factory(MembersInjector<GetOffersInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<FiltersManager> provider2, Provider<SessionController> provider3, Provider<OfferPreferences> provider4, Provider<CallbackHost> provider5) {
        this.getOffersInteractorMembersInjector = membersInjector;
        this.apiManagerProvider = provider;
        this.filtersManagerProvider = provider2;
        this.sessionProvider = provider3;
        this.prefsRepositoryProvider = provider4;
        this.refreshTokenDelegateProvider = provider5;
    }

    /**
     * Static counterpart of the constructor. It returns the factory typed as Factory, so callers
     * see only get.
     */
    public static Factory<GetOffersInteractor> create(MembersInjector<GetOffersInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<FiltersManager> provider2, Provider<SessionController> provider3, Provider<OfferPreferences> provider4, Provider<CallbackHost> provider5) {
        return new GetOffersInteractor_Factory(membersInjector, provider, provider2, provider3, provider4, provider5);
    }

    @Override // javax.inject.Provider
    public GetOffersInteractor get() {
        // Arguments are passed in order: API manager, filters manager, session controller,
        // preferences, callback host. All five provider types differ, so a mix-up at create fails
        // to compile rather than wiring the wrong dependency.
        return (GetOffersInteractor) MembersInjectors.injectMembers(this.getOffersInteractorMembersInjector, new GetOffersInteractor(this.apiManagerProvider.get(), this.filtersManagerProvider.get(), this.sessionProvider.get(), this.prefsRepositoryProvider.get(), this.refreshTokenDelegateProvider.get()));
    }
}
