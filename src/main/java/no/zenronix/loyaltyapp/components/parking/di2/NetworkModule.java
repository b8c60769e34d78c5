/*
 * Builds the HTTP stack: a Gson for JSON, an OkHttpClient derived from the config's client with
 * two interceptors, and a Retrofit bound to the config's base URL. Because of their parameters,
 * the calls must run in this order: the OkHttpClient before the Retrofit, and the Retrofit before
 * the Api.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.api.MPCInterceptor;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    public final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Fields without @Expose are skipped both when writing and when reading JSON.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        return gson;
    }

    public final NetworkConnectivityChecker createNetworkController(Context context) {
        return new NetworkConnectivityChecker(context);
    }

    public final OkHttpClient createOkHttpClient(LoyaltyConfig config, Interceptor authInterceptor) {
        // newBuilder starts from the config client's settings, so the interceptors added below go
        // only into the new client.
        OkHttpClient.Builder builder = config.getOkHttpClient().newBuilder();
        builder.addInterceptor(new MPCInterceptor(config));
        // Application interceptors run in the order added, so MPCInterceptor handles each request
        // before the auth interceptor does.
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();
        return client;
    }

    public final Retrofit createRetrofit(LoyaltyConfig config, OkHttpClient client, Gson gson) {
        // Retrofit expects the base URL to end with a slash
        String baseUrl = String.format("%s/", new Object[]{config.getBaseUrl()});
        // If the config gives a base URL ending in /v1, Retrofit receives /v1/. A URL that already
        // ends in a slash is not trimmed and ends up with two. Calls return RxJava2 types through
        // the call adapter, and bodies are converted with the given Gson.
        Retrofit retrofit = (new Retrofit.Builder()).client(client).baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit;
    }
}
