/*
 * Requests a generated offer page link for an offer id from LinksApi and reduces the response to
 * its URL string. The loyalty club slug from AppConfig is used as the path segment.
 * BaseInteractor's commonTransformer is applied to the raw response before the map.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import offers.AppConfig;
import app.common.api.BaseInteractor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;
import no.dravanor.loyaltyapp.components.offers.api.rro.LinkRequestParamsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.LinkRequestRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.LinkResponseRRO;

public final class GetOfferLinkInteractor extends BaseInteractor<LinkResponseRRO> {
    private final LinksApi linksApi;
    private final AppConfig config;

    /**
     * The CallbackHost goes to the base class. The links service and config are kept for building
     * each request.
     */
    public GetOfferLinkInteractor(CallbackHost callbackHost, LinksApi linksApi, AppConfig appConfig) {
        super(callbackHost);
        Intrinsics.checkNotNullParameter(callbackHost, "refreshTokenDelegate");
        Intrinsics.checkNotNullParameter(linksApi, "linksApi");
        Intrinsics.checkNotNullParameter(appConfig, "config");
        this.linksApi = linksApi;
        this.config = appConfig;
    }

    public final Single<String> getLink(int offerId) {
        // The offer id is wrapped twice, first in LinkRequestParamsRRO and then in LinkRequestRRO,
        // to form the POST body. The slug is read from config on each call rather than stored.
        Single<String> map = this.linksApi.getOfferLink(this.config.getLoyaltyClubSlug(), new LinkRequestRRO(new LinkRequestParamsRRO(offerId))).compose(commonTransformer()).map(response -> {
            Intrinsics.checkNotNullParameter(response, "it");
            // Only the URL survives the map. In RxJava 2 a null URL fails the Single with a
            // NullPointerException.
            return response.getUrl();
        });
        Intrinsics.checkNotNullExpressionValue(map, "linksApi.getOfferLink(\n …)\n        .map { it.url }");
        return map;
    }
}
