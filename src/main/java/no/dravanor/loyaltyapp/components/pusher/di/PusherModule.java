/*
 * Supplies the objects that the push feature's Dagger factories hand out, deriving most of them
 * from a PusherConfig that the given Context must provide. The constructor pulls the config from a
 * Context that implements PusherDependencies and fails at once otherwise. Pass-through methods
 * return config members as they are, while provideGson, providePusherApi, provideDataManager,
 * provideNetworkController and provideTokenUpdater create new objects on each call. The API path
 * runs from the config, through the base URL and base client, to the Retrofit PusherApi, then
 * PusherDataManager, then TokenUpdater.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import lombok.Getter;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherDependencies;
import no.dravanor.loyaltyapp.components.pusher.api.AuthHeaderInterceptor;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;
import no.dravanor.loyaltyapp.components.pusher.api.ScopedApiBase;
import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PusherModule {
    /**
     * Set once in the constructor and non-null afterwards; the Lombok getter is what
     * PusherConfigProvider calls.
     */
    @Getter private final PusherConfig config;
    @Getter private final Context context;

    public final Tracker provideTracker(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getTracker();
    }

    public final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This only affects Date fields, which are written and read as year-month-day with no
        // time.
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        // Null fields are written as JSON null instead of being left out, so every exposed key is
        // always sent.
        gsonBuilder.serializeNulls();
        // Fields without @Expose are skipped in both directions, so any new request field needs
        // @Expose to be sent.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          …n()\n            .create()");
        return gson;
    }

    public final PusherApi providePusherApi(OkHttpClient okHttpClient,
                               String baseUrl,
                               Gson gson,
                               AuthHeaderInterceptor authInterceptor) {

        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        // newBuilder copies the host client's settings into a fresh builder, so the interceptor
        // added below does not change the client that was passed in.
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();

        // Appended after any application interceptors the host client already has, so it runs
        // after them on each call.
        clientBuilder.addInterceptor(authInterceptor);

        // The Gson converter serializes request bodies with the rules above, and the RxJava2
        // adapter is what lets the interface return Single.
        Object api = builder
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PusherApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "Builder()\n            .b…te(PusherApi::class.java)");
        return (PusherApi) api;
    }

    public final PusherDataManager provideDataManager(NetworkConnectivityChecker networkController,
                                                PusherApi api) {
        Intrinsics.checkNotNullParameter(networkController, "networkController");
        Intrinsics.checkNotNullParameter(api, "api");
        return new PusherDataManager(networkController, api);
    }

    public final app.common.LocaleProvider provideApiConfig(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getLocaleProvider();
    }

    public final String provideApiBaseUrl(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Example: base "host/" and club "c" give "host/v3/c/", as traced in ScopedApiBase; the
        // result always ends in '/', which Retrofit's baseUrl requires.
        String baseUrl = new ScopedApiBase(config.getApiBaseUrl(), config.getApiLoyaltyClub()).buildUrl();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "LoyaltyClubScopedApiBase…onfig.apiLoyaltyClub).url");
        return baseUrl;
    }

    public final NetworkConnectivityChecker provideNetworkController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NetworkConnectivityChecker(context);
    }

    public final OkHttpClient provideOkHttpClient(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getOkHttpClient();
    }

    public final CallbackHost provideRefreshTokenDelegate(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getRefreshTokenDelegate();
    }

    public final SessionController provideIdentityStore(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getSessionProvider();
    }

    public final TokenUpdater provideTokenUpdater(PusherDataManager dataManager,
                                 CallbackHost refreshTokenDelegate) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
        return new TokenUpdater(dataManager, refreshTokenDelegate);
    }

    public PusherModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        PusherConfig config = null;
        PusherDependencies dependencies;
        // Only the given Context object is tested, not its application context, so any other
        // Context fails unless it implements PusherDependencies itself.
        if (context instanceof PusherDependencies) {
            dependencies = (PusherDependencies) context;
        } else {
            dependencies = null;
        }
        if (dependencies != null) {
            config = dependencies.getNotifier();
        }
        // Reached both when the Context is not a PusherDependencies and when getNotifier() returns
        // null, so the one message covers both cases.
        if (config == null) {
            throw new IllegalStateException(Intrinsics.stringPlus("Application must implement ", PusherDependencies.class.getName()));
        } else {
            this.config = config;
        }
    }
}
