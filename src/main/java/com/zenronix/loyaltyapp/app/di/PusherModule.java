package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

import okhttp3.OkHttpClient;

/** Push's part of the app graph: its PusherConfig on the club's API. */
public final class PusherModule {

    /** The device's locale and the default notification icon (defaults mask 1 | 0x800). */
    public PusherConfig providePusherConfig(LinkProcessor linkProcessor, Tracker tracker, OkHttpClient okHttpClient,
                                            UserAgentHeader userAgentHeader, CallbackHost refreshTokenDelegate,
                                            SessionController sessionProvider, PreOpenOperation preOpenOperation) {
        Settings settings = Settings.get();
        return new PusherConfig(null, linkProcessor, tracker, okHttpClient, settings.getLoyaltyClub(),
                settings.getClientAuthorization(), settings.getApiBaseUrl(), userAgentHeader.getValue(), sessionProvider,
                refreshTokenDelegate, settings.get("firebase_project_slug"), 0, preOpenOperation, 1 | 0x800, null);
    }
}
