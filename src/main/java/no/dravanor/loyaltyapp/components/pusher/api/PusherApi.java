/*
 * Retrofit service whose relative path resolves against the builder's base URL.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import no.dravanor.loyaltyapp.components.pusher.api.request.AppTokenRequest;

/**
 * PusherApi interface, for all appToken API calls.
 */
public interface PusherApi {
    /**
     * The Single is cold: nothing is posted until it is subscribed.
     */
    @POST("members/me/app_tokens")
    Single<ResponseBody> updateToken(@Body AppTokenRequest request);
}
