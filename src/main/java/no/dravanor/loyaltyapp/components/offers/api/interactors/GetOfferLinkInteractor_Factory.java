/*
 * Dagger factory that creates a new GetOfferLinkInteractor on each get. It passes the
 * CallbackHost, LinksApi and AppConfig from their providers to the constructor. It then lets the
 * members injector set any injected fields.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;

public final class GetOfferLinkInteractor_Factory implements Factory<GetOfferLinkInteractor> {
    private final MembersInjector<GetOfferLinkInteractor> getOfferLinkInteractorMembersInjector;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<LinksApi> linksApiProvider;
    private final Provider<AppConfig> configProvider;

    /**
     * Only stores the injector and providers. None is queried until get is called, so each get
     * sees whatever the providers return at that moment.
     */
    public GetOfferLinkInteractor_Factory(MembersInjector<GetOfferLinkInteractor> membersInjector, Provider<CallbackHost> provider, Provider<LinksApi> provider2, Provider<AppConfig> provider3) {
        this.getOfferLinkInteractorMembersInjector = membersInjector;
        this.refreshTokenDelegateProvider = provider;
        this.linksApiProvider = provider2;
        this.configProvider = provider3;
    }

    public static Factory<GetOfferLinkInteractor> create(MembersInjector<GetOfferLinkInteractor> membersInjector, Provider<CallbackHost> provider, Provider<LinksApi> provider2, Provider<AppConfig> provider3) {
        return new GetOfferLinkInteractor_Factory(membersInjector, provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public GetOfferLinkInteractor get() {
        // Argument order is CallbackHost, LinksApi, then AppConfig, the interactor's constructor
        // order. This puts the callback host first, unlike the carbon and single-offer interactors
        // where it comes last.
        return (GetOfferLinkInteractor) MembersInjectors.injectMembers(this.getOfferLinkInteractorMembersInjector, new GetOfferLinkInteractor(this.refreshTokenDelegateProvider.get(), this.linksApiProvider.get(), this.configProvider.get()));
    }
}
