package no.dravanor.loyaltyapp.components.pusher.api;

import h.b.w;

import m.d0;

import retrofit2.http.Body;
import retrofit2.http.POST;

import no.dravanor.loyaltyapp.components.pusher.api.request.AppTokenRequest;

/**
 * PusherApi interface, for all appToken API calls.
 */
public interface PusherApi {
    @POST("members/me/app_tokens")
    w<d0> updateToken(@Body AppTokenRequest request);
}
