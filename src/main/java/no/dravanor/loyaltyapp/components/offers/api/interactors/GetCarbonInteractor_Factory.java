/*
 * Dagger factory that makes a new GetCarbonInteractor on each get. It pulls the API manager and
 * the CallbackHost from their providers and calls the constructor. It then hands the new object to
 * the members injector so any injected fields are set before it is returned.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

public final class GetCarbonInteractor_Factory implements Factory<GetCarbonInteractor> {
    private final MembersInjector<GetCarbonInteractor> getCarbonInteractorMembersInjector;
    private final Provider<OffersApiManager> apiManagerProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    /**
     * Only stores the injector and providers. Nothing is resolved until get is called.
     */
    public GetCarbonInteractor_Factory(MembersInjector<GetCarbonInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<CallbackHost> provider2) {
        this.getCarbonInteractorMembersInjector = membersInjector;
        this.apiManagerProvider = provider;
        this.refreshTokenDelegateProvider = provider2;
    }

    public static Factory<GetCarbonInteractor> create(MembersInjector<GetCarbonInteractor> membersInjector, Provider<OffersApiManager> provider, Provider<CallbackHost> provider2) {
        return new GetCarbonInteractor_Factory(membersInjector, provider, provider2);
    }

    @Override // javax.inject.Provider
    public GetCarbonInteractor get() {
        // Constructor injection runs first and field injection second. injectMembers returns the
        // same instance it was given once its members are injected.
        return (GetCarbonInteractor) MembersInjectors.injectMembers(this.getCarbonInteractorMembersInjector, new GetCarbonInteractor(this.apiManagerProvider.get(), this.refreshTokenDelegateProvider.get()));
    }
}
