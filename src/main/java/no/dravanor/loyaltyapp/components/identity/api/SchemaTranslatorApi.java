package no.dravanor.loyaltyapp.components.identity.api;

import m.d0;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import p.d_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SchemaTranslatorApi {

    @GET("translations")
    d_2<Response<d0>> getSchemaTranslations(
            @Header("X-Readonly-Token") String token,
            @Query("language") String language);

    @GET("terms_translations")
    d_2<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions(
            @Header("X-Readonly-Token") String token,
            @Query("language") String language);

}
