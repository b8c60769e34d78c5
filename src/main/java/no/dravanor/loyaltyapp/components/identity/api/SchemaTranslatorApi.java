/*
 * Retrofit interface for two GET calls that each send a read-only token in the X-Readonly-Token
 * header and the language as a query parameter.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SchemaTranslatorApi {

    /**
     * Returns the raw ResponseBody unparsed, leaving parsing to the caller. terms_translations, by
     * contrast, is parsed into CommunityTermsTranslationsRRO.
     */
    @GET("translations")
    Observable<Response<ResponseBody>> getSchemaTranslations(
            @Header("X-Readonly-Token") String token,
            @Query("language") String language);

    @GET("terms_translations")
    Observable<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions(
            @Header("X-Readonly-Token") String token,
            @Query("language") String language);

}
