/*
 * Builds the network layer for games: a Retrofit GameApi over the configured OkHttp client, with
 * extra headers added to each request, and a GameRepository built from that API and a token
 * provider.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.game.api.GameApi;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    /**
     * Runs for each request sent through the GameApi client. It copies the request, sets three
     * headers from the config and passes the copy down the chain. header replaces any existing
     * value of the same name, and the values are read from the config on every request, not once.
     */
    private static final Response addAuthHeaders(WebConfig webConfig, Interceptor.Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webConfig, "$config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("X-User-Agent", webConfig.getUserAgentHeaderValue());
        requestBuilder.header("X-Client-Authorization", webConfig.getApiClientAuthorization());
        requestBuilder.header("X-Loyalty-Club-Slug", webConfig.getApiLoyaltyClub());
        return chain.proceed(requestBuilder.build());
    }

    public final GameApi provideGameApi(final WebConfig webConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webConfig, "config");
        OkHttpClient okHttpClient = webConfig.getOkHttpClient();
        String apiBaseUrl = webConfig.getApiBaseUrl();
        // newBuilder derives a separate client from the shared one, so adding the interceptor
        // leaves the config's own client unchanged.
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
        clientBuilder.addInterceptor(chain -> addAuthHeaders(webConfig, chain));
        // Responses are parsed with a default Gson instance, and calls can return RxJava 2 types.
        // The base URL must be valid for Retrofit or build throws.
        Retrofit build = new Retrofit.Builder().baseUrl(apiBaseUrl).client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …\n                .build()");
        Object create = build.create(GameApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(GameApi::class.java)");
        return (GameApi) create;
    }

    /**
     * Returns a new repository on every call; the core component caches the first one.
     */
    public final GameRepository provideGameService(GameApi gameApi, AccessTokenProvider accessTokenProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameApi, "gameApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessTokenProvider, "authenticator");
        return new GameRepository(gameApi, accessTokenProvider);
    }
}
