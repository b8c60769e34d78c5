/*
 * Dagger factory that produces a fresh GetOfferInteractor on each get. Its dependencies are read
 * from the providers at call time and the object is built by its constructor. The members injector
 * then fills any injected fields on it.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

public final class GetOfferInteractor_Factory implements Factory<GetOfferInteractor> {
    private final MembersInjector<GetOfferInteractor> getOfferInteractorMembersInjector;
    private final Provider<OffersApiManager> apiManagerProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    /**
     * The constructor only stores the injector and providers. None is resolved until get runs, so
     * no interactor is shared between calls.
     */
    public GetOfferInteractor_Factory(MembersInjector<GetOfferInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<CallbackHost> provider2) {
        this.getOfferInteractorMembersInjector = membersInjector;
        this.apiManagerProvider = provider;
        this.refreshTokenDelegateProvider = provider2;
    }

    public static Factory<GetOfferInteractor> create(MembersInjector<GetOfferInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<CallbackHost> provider2) {
        return new GetOfferInteractor_Factory(membersInjector, provider, provider2);
    }

    @Override // javax.inject.Provider
    public GetOfferInteractor get() {
        // The API manager provider comes first and the CallbackHost provider second, matching the
        // constructor's parameters. The returned object is the one just built, after member
        // injection.
        return (GetOfferInteractor) MembersInjectors.injectMembers(this.getOfferInteractorMembersInjector, new GetOfferInteractor(this.apiManagerProvider.get(), this.refreshTokenDelegateProvider.get()));
    }
}
