/*
 * Declares the single Retrofit GET call that asks the server about the given app version. It
 * returns the whole Response inside an RxJava Observable, so non-2xx statuses arrive as values
 * rather than as errors.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface VcsApi {
    String PRODUCT_HEADER = "X-Product-Name: android";
    String X_API_KEY = "X-Api-Key";
    String X_LANGUAGE = "X-Language";

    /**
     * Every call also carries the fixed product header; the key and the language come from the
     * caller's arguments.
     */
    @GET("mobile/app-version/android/{version}")
    @Headers({PRODUCT_HEADER})
    Observable<Response<VcsRRO>> checkUpdate(@Header(X_API_KEY) String apiKey, @Header(X_LANGUAGE) String locale, @Path("version") String version);
}
