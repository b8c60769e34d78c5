/*
 * Holds the application-wide bindings for the rewards feature. The constructor keeps the
 * application both as a RewardsComponent and as its application context. Four provider methods
 * return an object from RewardsConfig as is. provideRewardsApi is the one that builds something:
 * it layers the auth interceptor and a versioned, slug-specific base URL over the config's HTTP
 * client.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import app.analytics.AnalyticsTracker3;
import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RewardsModule {

  private final Context context;

  private final RewardsComponent application;

  public RewardsModule(Application application) {
    // Throws ClassCastException when the Application does not implement RewardsComponent, so the
    // module cannot be built in such an app.
    this.application = (RewardsComponent) application;
    Context applicationContext = application.getApplicationContext();
    this.context = applicationContext;
    // Loads time zone data for the ThreeTen backport so that date-time code works once the module
    // exists.
    com.jakewharton.threetenabp.AndroidThreeTen.init(application);
  }

  public final Context getContext() {
    return context;
  }

  public final RewardsConfig getConfig() {
    return application.getRewardsConfig();
  }

  public final Task provideIdentityClient(RewardsConfig config) {
    return config.getPostLogoutOperation();
  }

  public final CallbackHost provideIdentitySession(RewardsConfig config) {
    return config.getRefreshTokenDelegate();
  }

  public final AnalyticsTracker3 provideAnalyticsTracker(RewardsConfig config) {
    return config.getAnalytics();
  }

  public final RewardsApi provideRewardsApi(RewardsConfig config,
      AuthInterceptor authInterceptor) {
    // newBuilder starts from the config's client and keeps its settings, but leaves that client
    // unchanged, so only the copy gets the auth interceptor.
    OkHttpClient.Builder builder = config.getOkHttpClient().newBuilder();
    builder.addInterceptor(authInterceptor);
    OkHttpClient client = builder.build();

    // The URL takes the form base + "/v3/" + slug + "/", so base "B" and slug "s" give "B/v3/s/".
    // Retrofit requires the trailing slash. Calls subscribe on the RxJava io scheduler by default,
    // and bodies use a default Gson.
    Retrofit retrofit =
        new Retrofit.Builder()
            .client(client)
            .baseUrl(config.getApiBaseUrl() + "/v3/" + config.getSlug() + "/")
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
            .build();
    RewardsApi api = retrofit.create(RewardsApi.class);
    return api;
  }

  public final AppSettings providePreferencesStore() {
    return application.getAnalytics();
  }

  public final SessionController provideIdentityAccountManager(RewardsConfig config) {
    return config.getSessionProvider();
  }
}
