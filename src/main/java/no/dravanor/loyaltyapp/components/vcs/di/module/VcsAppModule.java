/*
 * Supplies every app-level dependency from one Application, which must also implement
 * VcsConfigProvider or the constructor fails with ClassCastException. The configuration drives the
 * HTTP client, the service's base URL, the tracker and the storage. The application context backs
 * the connectivity checker and the storage. Each provide method builds or returns its value
 * directly, and any reuse comes from the calling component's caching.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfigProvider;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

import app.analytics.api.UpdateTrackerApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VcsAppModule {

    private final VcsConfigProvider application;
    private final Context context;

    // The application is expected to supply the component's configuration.
    public VcsAppModule(Application application) {
        this.application = (VcsConfigProvider) application;
        // Only the application context is kept for consumers; the Application itself is held
        // solely through its config interface.
        this.context = application.getApplicationContext();
    }

    public Context provideContext() {
        return context;
    }

    public VcsConfig provideConfig() {
        return application.getVcsConfig();
    }

    NetworkConnectivityChecker provideNetworkContext() {
        return new NetworkConnectivityChecker(context);
    }

    // Derives a separate client from the one in the configuration.
    public OkHttpClient provideHttpClient(VcsConfig config) {
        // newBuilder starts from the configured client's settings and, as OkHttp does, shares its
        // connection pool and dispatcher.
        return config.getOkHttpClient().newBuilder()
                .build();
    }

    public UpdateTrackerApi provideHelper(VcsConfig config) {
        return config.getAnalytics();
    }

    public VcsApi provideVcsApi(VcsConfig config, OkHttpClient client) {
        // Uses a default Gson instance, which maps reply keys through the models' @SerializedName
        // names, and adds the RxJava adapter so service methods can return Observables.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(config.getApiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new com.google.gson.GsonBuilder().create()))
                .build()
                .create(VcsApi.class);
    }

    public UpdateChecker provideStorage(VcsConfig config, Context context) {
        return new UpdateChecker(config, context);
    }

    public VcsManager provideVcsManager(NetworkConnectivityChecker context, VcsApi api, VcsConfig config) {
        return new VcsManager(context, api, config);
    }
}
