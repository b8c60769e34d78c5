/*
 * Retrofit service that fetches the offers translation set for a club slug in one language. The
 * result comes back as an RxJava Single, and each request carries the fixed product header.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import io.reactivex.Single;

import no.dravanor.loyaltyapp.components.offers.api.rro.OffersTranslationsRRO;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TranslatorApi {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final String PRODUCT_HEADER = "X-Product-Name: android";

    public static final String X_READONLY_TOKEN = "X-Readonly-Token";

    public static final class Companion {
        public static final String PRODUCT_HEADER = "X-Product-Name: android";
        public static final String X_READONLY_TOKEN = "X-Readonly-Token";

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    @Headers({"X-Product-Name: android"})
    @GET("v3/{slug}/translations")
    Single<OffersTranslationsRRO> getTranslations(@Path("slug") String str, @Query("language") String str2);
}
