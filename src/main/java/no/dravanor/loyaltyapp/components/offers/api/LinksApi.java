/*
 * Retrofit service with a single POST that asks the server to generate an offer page link for a
 * club slug. The response comes back as an RxJava Single.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import io.reactivex.Single;

import no.dravanor.loyaltyapp.components.offers.api.rro.LinkRequestRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.LinkResponseRRO;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LinksApi {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final String PRODUCT_HEADER = "X-Product-Name: android";

    public static final class Companion {
        public static final String PRODUCT_HEADER = "X-Product-Name: android";

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    @Headers({"X-Product-Name: android"})
    @POST("v3/{slug}/links/offer_page/generate")
    Single<LinkResponseRRO> getOfferLink(@Path("slug") String str, @Body LinkRequestRRO linkRequestRRO);
}
