package com.zenronix.loyaltyapp.app.di;

import android.content.Context;

import com.zenronix.loyaltyapp.app.AppOptionsMenu;
import com.zenronix.loyaltyapp.app.Settings;

import app.common.AppSettings;
import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

import okhttp3.OkHttpClient;

/** The screens' options menu, and the notification centre's configuration on the club's API. */
public final class NotificationModule {

    public AppSettings provideAppSettings(Context context, SessionController sessionProvider) {
        return new AppOptionsMenu(context, sessionProvider);
    }

    /** The device's locale and push messages only (defaults mask 128 | 512). */
    public NotificationConfig provideNotificationConfig(LinkProcessor linkProcessor, OkHttpClient okHttpClient,
                                                        CallbackHost refreshTokenDelegate, SessionController sessionProvider) {
        Settings settings = Settings.get();
        return new NotificationConfig(settings.getLoyaltyClub(), settings.getClientAuthorization(), settings.getApiBaseUrl(),
                okHttpClient, refreshTokenDelegate, sessionProvider, settings.getApiKey(), null, linkProcessor, null,
                128 | 512, null);
    }
}
