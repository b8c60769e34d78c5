package com.zenronix.loyaltyapp.app.di.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.LogoutAction;
import com.zenronix.loyaltyapp.app.NavigationList;
import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.AppAnalytics;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.ActivityLauncherFactory;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.DialogLauncherFactory;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LanguageVisibility;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.phone.Country;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.phone.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;

import okhttp3.OkHttpClient;

/** Identity's part of the app graph: the session store, the log-in navigators, log-out, and identity's Config. */
public final class IdentityModule {

    public CountryRepository provideCountryRepository() {
        return MsisdnParser.createDefault();
    }

    /** The member's session: identity's store (pref_auth). */
    public SessionController provideSessionProvider(Context context, CountryRepository countryRepository) {
        return IdentityManager.getInstance(context, countryRepository);
    }

    /** Opens the login screen when a guest must log in (the members' sections of offers, rewards, articles). */
    public PresenterFactory provideLoginNavigatorFactory() {
        return new ActivityLauncherFactory();
    }

    /** Asks a guest in a dialog whether to log in (identity's guest state). */
    public PresenterFactory provideGuestNavigatorFactory() {
        return new DialogLauncherFactory();
    }

    /**
     * After a log-in or start: the menu shows the member's sections, the member's push notifications start, and the
     * next main screen checks the member's states (an unverified phone number, a required profile field left empty).
     */
    public FormVisitor providePostAuthenticationOperation(NavigationList navigationList, App app) {
        return session -> {
            navigationList.reset();
            Pusher.instance.startReceivingNotifications(session);
            app.getMemberStates().checkOnNextScreen();
        };
    }

    public AnalyticsTracker provideAnalytics(Tracker tracker) {
        return new AppAnalytics(tracker);
    }

    public Task provideLogoutAction(Context context, NavigationList navigationList, SessionController sessionProvider,
                                    AnalyticsTracker analytics) {
        return new LogoutAction(context, navigationList, sessionProvider, analytics);
    }

    /** Identity's configuration: the club's API and translator from the settings, the rest the app's parts. */
    public Config provideConfig(AnalyticsTracker analytics, FormVisitor postAuthenticationOperation, Task postLogoutOperation,
                                MainNavigationDelegateFactory navigation, PresenterFactory guestNavigatorFactory,
                                CountryRepository countryRepository, OkHttpClient okHttpClient,
                                CallbackHost refreshTokenDelegate, UserAgentHeader userAgentHeader,
                                LocaleProvider appLocaleProvider) {
        Settings settings = Settings.get();
        LoginMethod loginMode = "msisdn".equalsIgnoreCase(settings.get("login_mode")) ? LoginMethod.Msisdn : LoginMethod.Email;
        LanguageVisibility languages = loginLanguages(settings.get("login_languages"));
        // flag masks of Config's defaults constructor: every argument with a default takes it, except the app's
        // language (flags1 bit 1: App's, which keeps the one the member picks), the login screen's languages (flags1
        // bit 2), the profile's licence plates screen (enableParkingModule, flags1 bit 65536) and rewards status link
        // (showRewardsLinkInProfile and rewardsStatusActivityClass, flags1 bits 524288 and 1048576), the forced
        // profile update (flags1 bit 16777216), loginMode (flags2 bit 16) and the phone-number parser (flags2 bit 256)
        return new Config(appLocaleProvider, languages, settings.getLoyaltyClub(), settings.getClientAuthorization(),
                settings.getApiBaseUrl(), settings.getTranslatorApiBaseUrl(), settings.get("translator_api_public_token"),
                analytics, refreshTokenDelegate, userAgentHeader.getValue(), okHttpClient, navigation, null,
                guestNavigatorFactory, null, false, true, null, null, true, RewardsStatusActivity.class, false, false, false,
                true, false, 0, 0, false, false, false,
                null, false, false, null, settings.get("default_country_code"), loginMode, false, false, false,
                countryRepository, null, null, postAuthenticationOperation, null, postLogoutOperation, null, false, false,
                null, false, null, 0, false, false, null, false, 0, null,
                ~(1 | 2 | 65536 | 524288 | 1048576 | 16777216), ~(16 | 256), null);
    }

    /** The languages the login screen offers: phone.Country's constants named in the setting; none hides the picker. */
    static LanguageVisibility loginLanguages(String names) {
        List<Country> languages = new ArrayList<>();
        for (String name : names.split(",")) {
            if (name.trim().isEmpty()) continue;
            try {
                languages.add((Country) Country.class.getField(name.trim()).get(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("login_languages: no language " + name, e);
            }
        }
        return languages.isEmpty() ? LanguageVisibility.Hidden.INSTANCE : new LanguageVisibility.Visible(languages);
    }
}
