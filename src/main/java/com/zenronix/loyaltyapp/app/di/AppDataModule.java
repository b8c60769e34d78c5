/*
 * Provides the app-wide objects the other modules build on, centred on the App this module is
 * constructed with. The HTTP client and Gson use library defaults. Token refresh runs through a
 * Retrofit RefreshTokenApi on the club's API, which TokenRefresher uses together with the client
 * authorization from the settings. provideRefreshTokenApi and provideRefreshTokenDelegate call
 * Settings.get(), so App must load the settings before these are resolved. Most providers create a
 * new object on each call.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.AppAnalytics;
import com.zenronix.loyaltyapp.app.MainNavigation;
import com.zenronix.loyaltyapp.app.NavigationList;
import com.zenronix.loyaltyapp.app.ParkingLauncher;
import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.RefreshTokenApi;
import com.zenronix.loyaltyapp.app.oauth.TokenRefresher;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.PreOpenOperation;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.LoyaltyClubV3Url;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app-wide pieces every part shares: the application, HTTP client, tracker, token refresh, navigation. */
public final class AppDataModule {
    private final App app;

    public AppDataModule(App app) {
        this.app = app;
    }

    public App provideApp() {
        return app;
    }

    /**
     * Returns the application context rather than the App reference, so dependencies get a context
     * that is not tied to any activity.
     */
    public Context provideContext() {
        return app.getApplicationContext();
    }

    public OkHttpClient provideOkHttpClient() {
        // Built with OkHttp defaults; no interceptors or timeouts are set here.
        return new OkHttpClient.Builder().build();
    }

    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    public NavigationList provideNavigationList(SessionController sessionProvider) {
        return new NavigationList(sessionProvider);
    }

    /** Each screen's drawer lists the sections of the app's NavigationList; a main screen checks the member's states. */
    public MainNavigationDelegateFactory provideMainNavigation() {
        // The lambda defers app.appComponent() until the navigation actually asks for the list, so
        // the component does not need to be ready while this provider runs. The member states, by
        // contrast, are read immediately.
        return new MainNavigation(() -> app.appComponent().getNavigationList(), app.getMemberStates());
    }

    public Tracker provideTracker(Context context, TrackerConfig config) {
        return DmpTracker.Companion.create(context, config);
    }

    public AnalyticsTracker provideAppAnalytics(Tracker tracker) {
        return new AppAnalytics(tracker);
    }

    public RefreshTokenApi provideRefreshTokenApi(OkHttpClient okHttpClient, Gson gson) {
        Settings settings = Settings.get();
        // LoyaltyClubV3Url combines the slash-stripped base URL with the club slug. Retrofit
        // rejects a base URL that does not end in "/" with IllegalArgumentException at build time.
        // Gson converts the bodies, and the RxJava 2 adapter lets the API's methods return RxJava
        // 2 types.
        return new Retrofit.Builder()
                .baseUrl(new LoyaltyClubV3Url(settings.getApiBaseUrl(), settings.getLoyaltyClub()).url())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RefreshTokenApi.class);
    }

    public UserAgentHeader provideUserAgentHeader(Context context) {
        return new UserAgentHeader(context);
    }

    public CallbackHost provideRefreshTokenDelegate(RefreshTokenApi api, Context context, CountryRepository countryRepository,
                                                    UserAgentHeader userAgentHeader) {
        // The client authorization is read once, when the refresher is built. A later
        // system-property override is not seen by this instance.
        return new TokenRefresher(api, IdentityManager.getInstance(context, countryRepository), userAgentHeader,
                Settings.get().getClientAuthorization());
    }

    /** Before a universal link or push opens a screen: the member's parking check. */
    public PreOpenOperation providePreOpenOperation() {
        return new ParkingLauncher();
    }

    /**
     * Returns the App parameter supplied by the graph, not the module's field.
     */
    public AppOpenListener provideAppOpenListener(App app) {
        return app;
    }
}
