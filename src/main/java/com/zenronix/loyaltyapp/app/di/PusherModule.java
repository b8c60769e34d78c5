/*
 * Builds the push component's PusherConfig by combining the injected collaborators with values
 * read from the app-wide Settings object at call time. The club slug, the client authorization,
 * the API base URL and the "firebase_project_slug" setting come from Settings. The user agent
 * header is reduced to its string value before it is passed.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

import okhttp3.OkHttpClient;

/** Push's part of the app graph: its PusherConfig on the club's API. */
public final class PusherModule {

    /** The app's language (App's, the member's pick) and the default notification icon (defaults mask 0x800). */
    public PusherConfig providePusherConfig(LinkProcessor linkProcessor, Tracker tracker, OkHttpClient okHttpClient,
                                            UserAgentHeader userAgentHeader, CallbackHost refreshTokenDelegate,
                                            SessionController sessionProvider, PreOpenOperation preOpenOperation,
                                            LocaleProvider appLocaleProvider) {
        // Settings is read on every call, so a config built later reflects whatever Settings holds
        // then. The literal 0, 0x800 and null arguments are passed to PusherConfig's constructor
        // unchanged.
        Settings settings = Settings.get();
        return new PusherConfig(appLocaleProvider, linkProcessor, tracker, okHttpClient, settings.getLoyaltyClub(),
                settings.getClientAuthorization(), settings.getApiBaseUrl(), userAgentHeader.getValue(), sessionProvider,
                refreshTokenDelegate, settings.get("firebase_project_slug"), 0, preOpenOperation, 0x800, null);
    }
}
