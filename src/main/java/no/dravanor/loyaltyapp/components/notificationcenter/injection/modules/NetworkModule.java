/*
 * Builds the networking layers: a Gson limited to Expose-annotated fields, a connectivity checker,
 * an OkHttpClient derived from the config's client, and a Retrofit joining that client, the Gson
 * and the config's base URL. Each method builds new objects per call.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.content.Context;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.api.MPCInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Injection module providing networking classes.
 */
public final class NetworkModule {
  public final com.google.gson.Gson provideGson() {
    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
    // Fields lacking the Expose annotation are skipped when JSON is read and when it is written.
    builder.excludeFieldsWithoutExposeAnnotation();
    com.google.gson.Gson gson = builder.create();
    Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026n()\n            .create()");
    return gson;
  }

  public final no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker provideNetworkController(Context context) {
    return new NetworkConnectivityChecker(context);
  }

  public final OkHttpClient provideOkHttpClient(NotificationConfig config,
      okhttp3.Interceptor interceptor) {
    Intrinsics.checkNotNullParameter(config, "config");
    // The config's client is copied into a builder, so its settings carry over and the original
    // client stays unchanged.
    OkHttpClient.Builder builder = config.getOkHttpClient().newBuilder();
    // OkHttp runs application interceptors in the order they are added, so MPCInterceptor handles
    // each request before the provider's interceptor does.
    builder.addInterceptor(new MPCInterceptor(config));
    builder.addInterceptor(interceptor);
    OkHttpClient client = builder.build();
    Intrinsics.checkNotNullExpressionValue(client, "config.okHttpClient.newB\u2026tor)\n            .build()");
    return client;
  }

  public final Retrofit provideRetrofit(NotificationConfig config,
      OkHttpClient okHttpClient, com.google.gson.Gson gson) {
    Intrinsics.checkNotNullParameter(config, "config");
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    // Retrofit requires a base URL that ends in a slash; a base of host/v1 becomes host/v1/.
    String baseUrl = "%s/";
    Object[] args = new Object[]{config.getApiBaseUrl()};
    baseUrl = String.format(baseUrl, Arrays.copyOf(args, args.length));
    Intrinsics.checkNotNullExpressionValue(baseUrl, "format(format, *args)");
    // Api methods may return RxJava 2 types, and response bodies are parsed with the Gson passed
    // in.
    Retrofit retrofit = (new Retrofit.Builder()).client(okHttpClient).baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson)).build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .c\u2026on))\n            .build()");
    return retrofit;
  }
}
