/*
 * Starts the process: it loads settings, builds the dependency graph from an AppDataModule, then
 * hands the application itself to each part's initializer and registers the notification lifecycle
 * tracker. Each part reads its configuration back through one of the interfaces this class
 * implements. Every such getter forwards to one object of appComponent, so the graph must exist
 * before any of them is called. The content language is kept apart from the graph, in a private
 * preferences file.
 */
package com.zenronix.loyaltyapp.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.zenronix.loyaltyapp.app.di.AppDataModule;
import com.zenronix.loyaltyapp.app.di.component.AppComponent;
import com.zenronix.loyaltyapp.app.di.component.AppComponentImpl;

import java.util.Locale;

import app.common.AppSettings;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.deeplink.ConfigProvider;
import app.deeplink.matcher.AppOpenListener;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFieldSource;
import no.dravanor.loyaltyapp.components.identity.IdentityInitializer;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDependencies;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationsLifecycleTracker;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherApplication;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfigProvider;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.WebDependencies;
import no.dravanor.loyaltyapp.components.web.WebInitializer;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingComponent;
import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;

import offers.AppConfig;
import offers.OffersComponent;
import offers.OffersHolder;

/**
 * The application: reads the settings, builds the app graph (AppComponentImpl) that configures every part, gives each
 * part its configuration through the contract it casts the application to, and starts the parts' process-wide state.
 */
public class App extends Application implements FormFieldSource, ParkingComponent, LocaleProvider, AppOpenListener,
        PusherApplication, VcsConfigProvider, no.dravanor.loyaltyapp.components.welcome.ConfigProvider, ConfigProvider,
        WebDependencies, RewardsComponent, OffersComponent, NotificationCenterDependencies, ArticlesApplication {
    /**
     * Key of the stored language inside the preferences file named in languagePreferences().
     */
    private static final String LANGUAGE = "language";
    private AppComponent appComponent;
    /**
     * Created with the application during construction, before onCreate, so getMemberStates never
     * returns null, even before onCreate.
     */
    private final MemberStates memberStates = new MemberStates(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, before the graph and every initializer below.
        Settings.load(this);
        // Must come before the initializers. Each one receives this application, and any getter it
        // calls dereferences appComponent, which is null until this line.
        appComponent = AppComponentImpl.builder().setAppModule(new AppDataModule(this)).build();
        IdentityInitializer.initialize(this);
        Vcs.initialize(this);
        Pusher.instance.initialize(this);
        ParkingInstanceHolder.Companion.initialize(this);
        OffersHolder.companion.initialize(this);
        WebInitializer.initialize(this);
        // Registered last, after every part is initialized; the single INSTANCE then receives the
        // lifecycle callbacks of every activity of the app.
        registerActivityLifecycleCallbacks(NotificationsLifecycleTracker.INSTANCE);
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    /** The member's states identity has a screen for, checked after each log-in and start. */
    public MemberStates getMemberStates() {
        return memberStates;
    }

    // identity (FormFieldSource)
    @Override
    public Config getFieldError() {
        return appComponent.getAuthManager();
    }

    @Override
    public AppSettings getFieldValidator() {
        // This and the other AppSettings getters (getTracker, getWebSettings, getAnalytics,
        // getSettings, getNavigator, getAppSettings) all return the same getTracker() object,
        // whatever name each part asks for.
        return appComponent.getTracker();
    }

    // parking (ParkingComponent)
    @Override
    public LoyaltyConfig getConfig() {
        return appComponent.getParkingService();
    }

    @Override
    public AppSettings getTracker() {
        return appComponent.getTracker();
    }

    // push (PusherApplication)
    @Override
    public PusherConfig getNotifier() {
        return appComponent.getPushHandler();
    }

    // the version check (VcsConfigProvider)
    @Override
    public VcsConfig getVcsConfig() {
        return appComponent.getVcsService();
    }

    // the welcome pages
    @Override
    public PageConfig getWelcomeConfig() {
        return appComponent.getWelcomeService();
    }

    // universal links
    @Override
    public app.deeplink.Config getLinkConfig() {
        return appComponent.getPluginHub();
    }

    // the web sections and games (WebDependencies)
    @Override
    public WebConfig getWebConfig() {
        return appComponent.getContentHandler();
    }

    @Override
    public AppSettings getWebSettings() {
        return appComponent.getTracker();
    }

    // rewards (RewardsComponent)
    @Override
    public RewardsConfig getRewardsConfig() {
        return appComponent.getPointsConfig();
    }

    @Override
    public AppSettings getAnalytics() {
        return appComponent.getTracker();
    }

    // offers (OffersComponent)
    @Override
    public AppConfig getOffersConfig() {
        return appComponent.getNotificationService();
    }

    @Override
    public AppSettings getSettings() {
        return appComponent.getTracker();
    }

    // the notification centre (NotificationCenterDependencies)
    @Override
    public AppSettings getNavigator() {
        return appComponent.getTracker();
    }

    @Override
    public NotificationConfig getNotificationConfig() {
        return appComponent.getNewsConfig();
    }

    // articles (ArticlesApplication)
    @Override
    public ArticleApiConfig getArticleApiConfig() {
        return appComponent.getArticleConfig();
    }

    @Override
    public AppSettings getAppSettings() {
        return appComponent.getTracker();
    }

    // the language the app shows its content in: the one the member picked (login screen, profile), kept across
    // starts, else the device's where the app has it
    @Override
    public String getLanguage() {
        // A stored choice wins. Without one, the device's language code is passed through
        // LanguageLocaleProvider and its result is returned. That default is computed afresh on
        // each call and never written back, so changing the device language changes it until
        // setLanguage is called.
        return languagePreferences().getString(LANGUAGE, new LanguageLocaleProvider(Locale.getDefault().getLanguage()).getLanguage());
    }

    @Override
    public void setLanguage(String language) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLanguage right after this call already sees the new value.
        languagePreferences().edit().putString(LANGUAGE, language).apply();
    }

    private SharedPreferences languagePreferences() {
        // A file of its own, private to the app; the process reuses one SharedPreferences object
        // per name, so each call reaches the same data.
        return getSharedPreferences("com.zenronix.loyaltyapp.app.language", MODE_PRIVATE);
    }

    // a universal link opened the app
    @Override
    public void onAppOpen() {
        // Reads appComponent, so it relies on onCreate having run.
        appComponent.getAppState().trackAppOpen();
    }
}
