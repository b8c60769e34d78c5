/*
 * Builds two objects for the app's wiring. The first is the options menu, returned as AppSettings,
 * made from a Context and the session controller. The second is the notification centre's
 * NotificationConfig, which mixes injected link, HTTP, session and locale objects with club,
 * authorization, API and type values read from Settings. Both methods create a new object per call
 * and keep no state.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;

import com.zenronix.loyaltyapp.app.AppOptionsMenu;
import com.zenronix.loyaltyapp.app.Settings;

import java.util.ArrayList;
import java.util.List;

import app.common.AppSettings;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationType;

import okhttp3.OkHttpClient;

/** The screens' options menu, and the notification centre's configuration on the club's API. */
public final class NotificationModule {

    /**
     * Callers receive an AppOptionsMenu behind the AppSettings type.
     */
    public AppSettings provideAppSettings(Context context, SessionController sessionProvider) {
        return new AppOptionsMenu(context, sessionProvider);
    }

    /** The app's language (App's, the member's pick); the message types listed from the settings (notification_types). */
    public NotificationConfig provideNotificationConfig(LinkProcessor linkProcessor, OkHttpClient okHttpClient,
                                                        CallbackHost refreshTokenDelegate, SessionController sessionProvider,
                                                        LocaleProvider appLocaleProvider) {
        Settings settings = Settings.get();
        List<NotificationType> types = new ArrayList<>();
        // Each comma-separated entry is trimmed before NotificationType.valueOf, so "A, B" yields
        // A then B in that order, and a name listed twice is added twice.
        for (String type : settings.get("notification_types").split(",")) {
            types.add(NotificationType.valueOf(type.trim()));
        }
        // Arguments are positional, and the closing 0 and null are fixed values, not settings.
        return new NotificationConfig(settings.getLoyaltyClub(), settings.getClientAuthorization(), settings.getApiBaseUrl(),
                okHttpClient, refreshTokenDelegate, sessionProvider, settings.getApiKey(), appLocaleProvider, linkProcessor,
                types, 0, null);
    }
}
