package com.zenronix.loyaltyapp.app.oauth;

import io.reactivex.Single;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** The club's token endpoint (under {api base}/v3/loyalty_clubs/{club}/), asked for a new token pair with the refresh token. */
public interface RefreshTokenApi {

    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    Single<Response<AuthenticationRRO>> refreshToken(@Header("X-User-Agent") String userAgent,
                                                     @Header("X-Client-Authorization") String clientAuthorization,
                                                     @Body RefreshTokenBodyRRO body);
}
