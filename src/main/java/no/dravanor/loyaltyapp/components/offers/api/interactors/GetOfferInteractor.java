package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import lib.loyalty.common.base.domain.interactors.BaseInteractor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;

public final class GetOfferInteractor extends BaseInteractor<OfferContainerRRO> {
    private final OffersApiManager apiManager;

    public GetOfferInteractor(OffersApiManager offersApiManager, CallbackHost callbackHost) {
        super(callbackHost);
        l_2.f(offersApiManager, "apiManager");
        l_2.f(callbackHost, "refreshTokenDelegate");
        this.apiManager = offersApiManager;
    }

    public final Single<OfferRRO> getOffer(int offerId) {
        Single<OfferRRO> map = this.apiManager.getOffer(offerId).e(commonTransformer()).n(container -> {
            l_2.f(container, "it");
            return container.getOffer();
        });
        l_2.e(map, "apiManager.getOffer(offe…        .map { it.offer }");
        return map;
    }
}
