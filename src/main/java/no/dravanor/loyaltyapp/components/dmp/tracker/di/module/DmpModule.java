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
        l_2.f(context, "context");
        l_2.f(config, "config");
        this.context = context;
        this.config = config;
    }

    public final AuthInterceptor provideAuthInterceptor(TrackerConfig config) {
        l_2.f(config, "config");
        return new AuthInterceptor(config);
    }

    public final TrackerConfig provideConfig() {
        return this.config;
    }

    public final Context provideContext() {
        return this.context;
    }

    public final DmpService provideDmpService(TrackerConfig trackerConfig, OkHttpClient okHttpClient, com.google.gson.Gson gson) {
        l_2.f(trackerConfig, "config");
        l_2.f(okHttpClient, "client");
        l_2.f(gson, "gson");
        Object create = new Retrofit.Builder().client(okHttpClient).baseUrl(trackerConfig.getApiBaseUrl()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build().create(DmpService.class);
        l_2.e(create, "retrofit.create(DmpService::class.java)");
        return (DmpService) create;
    }

    public final com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.c();
        gsonBuilder.f(DbSchema.Companion.getDateFormat().toPattern());
        com.google.gson.Gson gson = gsonBuilder.b();
        l_2.e(gson, "GsonBuilder()\n          …())\n            .create()");
        return gson;
    }

    public final SharedPreferences provideIdentityPreferences(Context context) {
        l_2.f(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.identity", 0);
        l_2.e(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final OkHttpClient provideOkHttpClient(TrackerConfig trackerConfig, AuthInterceptor authInterceptor) {
        l_2.f(trackerConfig, "config");
        l_2.f(authInterceptor, "authInterceptor");
        x.b builder = trackerConfig.getOkHttpClient().newBuilder();
        builder.a(authInterceptor);
        OkHttpClient client = builder.b();
        l_2.e(client, "config\n            .okHt…tor)\n            .build()");
        return client;
    }

    public final SharedPreferences provideSuperPropertiesPreferences(Context context) {
        l_2.f(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.super_properties", 0);
        l_2.e(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }
}
