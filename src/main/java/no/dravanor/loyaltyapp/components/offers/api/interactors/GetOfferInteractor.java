/*
 * Loads one offer by id through OffersApiManager and applies BaseInteractor's commonTransformer to
 * the container response. It then maps the container down to its OfferRRO. The CallbackHost is
 * passed only to the base class constructor.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.common.api.BaseInteractor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;

public final class GetOfferInteractor extends BaseInteractor<OfferContainerRRO> {
    private final OffersApiManager apiManager;

    public GetOfferInteractor(OffersApiManager offersApiManager, CallbackHost callbackHost) {
        super(callbackHost);
        Intrinsics.checkNotNullParameter(offersApiManager, "apiManager");
        Intrinsics.checkNotNullParameter(callbackHost, "refreshTokenDelegate");
        this.apiManager = offersApiManager;
    }

    /**
     * The offerId goes to the API manager unchanged, and no range check happens here. Zero or
     * negative ids reach the manager as given. The transformer sees the full container before the
     * map narrows it to the offer.
     */
    public final Single<OfferRRO> getOffer(int offerId) {
        Single<OfferRRO> map = this.apiManager.getOffer(offerId).compose(commonTransformer()).map(container -> {
            Intrinsics.checkNotNullParameter(container, "it");
            return container.getOffer();
        });
        Intrinsics.checkNotNullExpressionValue(map, "apiManager.getOffer(offe…        .map { it.offer }");
        return map;
    }
}
