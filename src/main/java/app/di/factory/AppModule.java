/*
 * Application-level providers: the Application is turned into an app context and a source of
 * configuration and settings, and most providers simply read a collaborator from AppConfig.
 * Networking is the one built path: provideRetrofit layers the auth interceptor onto the config's
 * OkHttp client and returns a Retrofit, which the three API providers turn into service proxies.
 * The factories in this package call these methods on each get(), passing in dependencies taken
 * from their providers.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.offers.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;
import no.dravanor.loyaltyapp.components.offers.api.TranslatorApi;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import app.deeplink.matcher.LinkProcessor;

import app.common.AppSettings;

import app.analytics.AnalyticsTracker2;

import offers.AppConfig;
import offers.OffersComponent;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    private final OffersComponent application;
    private final Context appContext;

    public AppModule(Application application) {
        // The Application must also implement OffersComponent, or this cast throws
        // ClassCastException; getConfig and provideResources both read from it.
        this.application = (OffersComponent) application;
        Context applicationContext = application.getApplicationContext();
        this.appContext = applicationContext;
        // Loads the java.time backport's time-zone data when the module is constructed, before any
        // provider runs, so later date-time code can resolve zones.
        com.jakewharton.threetenabp.AndroidThreeTen.init(application);
    }

    public final AnalyticsTracker2 provideCore(AppConfig config) {
        return config.analyticsTracker();
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final AppConfig getConfig() {
        return application.getOffersConfig();
    }
    
    public final LinkProcessor provideTracker(AppConfig config) {
        return config.linkProcessor();
    }

    public final LinksApi provideLinksApi(Retrofit retrofit) {
        // Retrofit.create builds a dynamic proxy for the annotated interface, so each call here
        // yields a new proxy over the same Retrofit.
        Object create = retrofit.create(LinksApi.class);
        return (LinksApi) create;
    }

    public final OffersApi provideOffersApi(Retrofit retrofit) {
        Object create = retrofit.create(OffersApi.class);
        return (OffersApi) create;
    }

    public final Task provideAuthSession(AppConfig config) {
        return config.task();
    }

    public final CallbackHost provideAuthStore(AppConfig config) {
        return config.callbackHost();
    }

    public final Retrofit provideRetrofit(
            AppConfig config,
            AuthInterceptor authInterceptor
    ) {
        // newBuilder copies the config client's settings and shares its connection pool and
        // dispatcher, so adding the interceptor here leaves the config's own client unchanged.
        OkHttpClient.Builder builder = config.okHttpClient().newBuilder();
        // Adds the auth interceptor to the client
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();

        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended, and
        // endpoint paths then resolve beneath it. Responses go through a default Gson converter,
        // and RxJava2 types are allowed as return types.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(config.baseUrl() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
        return retrofit;
    }

    public final AppSettings provideResources() {
        return application.getSettings();
    }

    public final SessionController provideSessionStore(AppConfig config) {
        return config.sessionController();
    }

    public final TranslatorApi provideTranslatorApi(Retrofit retrofit) {
        Object create = retrofit.create(TranslatorApi.class);
        return (TranslatorApi) create;
    }
}
