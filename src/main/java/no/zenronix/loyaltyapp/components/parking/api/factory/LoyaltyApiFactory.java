/*
 * Supplies ApiModule with the two loyalty pieces it asks an ApiProvider for, both built from the
 * single LoyaltyConfig given at construction: an OkHttp interceptor and the Api implementation.
 * The factory keeps no other state, so each call returns a new object.
 */
package no.zenronix.loyaltyapp.components.parking.api.factory;

import okhttp3.Interceptor;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.api.loyalty.AuthInterceptor;
import no.zenronix.loyaltyapp.components.parking.api.loyalty.LoyaltyApi;
import no.zenronix.loyaltyapp.components.parking.api.loyalty.LoyaltyApiAdapter;
import no.zenronix.loyaltyapp.components.parking.di2.ApiModule;

import retrofit2.Retrofit;

/** Parking talks to the loyalty API: its Retrofit service behind the [Api] adapter, signed by [AuthInterceptor]. */
public final class LoyaltyApiFactory implements ApiModule.ApiProvider {
    private final LoyaltyConfig config;

    public LoyaltyApiFactory(LoyaltyConfig config) {
        this.config = config;
    }

    @Override
    public Interceptor createAuthInterceptor() {
        return new AuthInterceptor(config);
    }

    @Override
    public Api createApi(Retrofit retrofit) {
        // The Retrofit passed in fixes the base URL and the converters, and the LoyaltyApi proxy
        // it creates is wrapped so that callers see only Api.
        return new LoyaltyApiAdapter(retrofit.create(LoyaltyApi.class));
    }
}
