/*
 * Supplies the bindings the component cannot build on its own. It keeps the context and tracker
 * configuration given at construction and derives from them the OkHttp client with the auth
 * interceptor, a Gson limited to exposed fields, the Retrofit event API, and two private
 * SharedPreferences files. Methods with parameters receive them from the component's memoized
 * providers rather than reading the fields directly. Even so, the config those methods get is this
 * module's own config, because provideConfig returns it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.DbSchema;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DmpModule {
    private final Context context;
    private final TrackerConfig config;

    public DmpModule(Context context, TrackerConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;
        this.config = config;
    }

    /**
     * Each call creates a new interceptor. Only the component's DoubleCheck wrapper makes it a
     * single instance.
     */
    public final AuthInterceptor provideAuthInterceptor(TrackerConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return new AuthInterceptor(config);
    }

    public final TrackerConfig provideConfig() {
        return this.config;
    }

    public final Context provideContext() {
        return this.context;
    }

    public final DmpService provideDmpService(TrackerConfig trackerConfig, OkHttpClient okHttpClient, com.google.gson.Gson gson) {
        Intrinsics.checkNotNullParameter(trackerConfig, "config");
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit resolves "v1/members/me/events/mobile" against the configured base URL, and
        // build() throws if that base URL does not end with "/". The RxJava adapter is what allows
        // the Observable return type. The Gson converter serializes EventBulk with the Gson passed
        // in here.
        Object create = new Retrofit.Builder().client(okHttpClient).baseUrl(trackerConfig.getApiBaseUrl()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build().create(DmpService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DmpService::class.java)");
        return (DmpService) create;
    }

    public final com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Only fields marked @Expose are written. EventBulk therefore sends its "bulk" field, and
        // any event field without @Expose is left out of the JSON.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Dates are written with the pattern taken from DbSchema's date format, so both places use
        // one pattern.
        gsonBuilder.setDateFormat(DbSchema.Companion.getDateFormat().toPattern());
        com.google.gson.Gson gson = gsonBuilder.create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          …())\n            .create()");
        return gson;
    }

    public final SharedPreferences provideIdentityPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE. This file name differs from the super-properties file,
        // so the two stores never share keys.
        SharedPreferences sharedPreferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.identity", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final OkHttpClient provideOkHttpClient(TrackerConfig trackerConfig, AuthInterceptor authInterceptor) {
        Intrinsics.checkNotNullParameter(trackerConfig, "config");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        // newBuilder() copies the configured client's settings and shares its connection pool. The
        // client in the config keeps its own interceptors, while the derived client adds the auth
        // interceptor after them.
        OkHttpClient.Builder builder = trackerConfig.getOkHttpClient().newBuilder();
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "config\n            .okHt…tor)\n            .build()");
        return client;
    }

    public final SharedPreferences provideSuperPropertiesPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A private file separate from the identity one; this one backs the PropertiesStore.
        SharedPreferences sharedPreferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.super_properties", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }
}
