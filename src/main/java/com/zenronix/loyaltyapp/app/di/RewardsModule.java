/*
 * Assembles the rewards component's RewardsConfig through its builder, mixing injected
 * collaborators with strings read from Settings. Several settings are parsed rather than copied:
 * two become enum constants and one becomes a boolean, so their stored text must fit those
 * formats.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.RewardsAnalytics;
import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import java.util.Locale;

import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.SortOption;

import okhttp3.OkHttpClient;

/** The rewards programme's configuration: the club's API and translator, and the programme's display from the settings. */
public final class RewardsModule {

    /**
     * Returns a fully built config from the injected navigation, networking, session and tracking
     * pieces. The tracker is wrapped in a new RewardsAnalytics, and the card details screen is
     * fixed to MemberCardActivity.
     */
    public RewardsConfig provideRewardsConfig(MainNavigationDelegateFactory navigation, OkHttpClient okHttpClient,
                                              SessionController sessionProvider, UserAgentHeader userAgentHeader,
                                              Task postLogoutOperation, CallbackHost refreshTokenDelegate,
                                              PresenterFactory loginNavigatorFactory, Tracker tracker) {
        // Settings is fetched on each call, so the config reflects the values present when the
        // graph asks for it.
        Settings settings = Settings.get();
        // LevelDisplayMode.valueOf and SortOption.valueOf throw IllegalArgumentException unless
        // the setting text is an exact constant name, and NullPointerException if it is null.
        // Boolean.parseBoolean returns false for anything but a case-insensitive "true", including
        // null. Locale.getDefault() captures the default locale at build time, and later changes
        // to it do not reach this config.
        return RewardsConfig.factory.newBuilder()
                .setMainNavigationActivityDelegateFactory(navigation)
                .setOkHttpClient(okHttpClient)
                .setApiBaseUrl(settings.getApiBaseUrl())
                .setSlug(settings.getLoyaltyClub())
                .setSessionProvider(sessionProvider)
                .setClientAuthorization(settings.getClientAuthorization())
                .setUserAgentHeaderValue(userAgentHeader.getValue())
                .setTranslatorApiPublicToken(settings.get("translator_api_public_token"))
                .setTranslatorApiBaseUrl(settings.getTranslatorApiBaseUrl())
                .setLevelTypeConfig(LevelDisplayMode.valueOf(settings.get("rewards_level_display")))
                .setMaximumPointsType(SortOption.valueOf(settings.get("rewards_maximum_points")))
                .setPostLogoutOperation(postLogoutOperation)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setGuestStateAuthenticationNavigatorFactory(loginNavigatorFactory)
                .setCardDetails(MemberCardActivity.class)
                .setAnalytics(new RewardsAnalytics(tracker))
                .setInstantRewardUsage(Boolean.parseBoolean(settings.get("rewards_instant_usage")))
                .setExpirationTimeFormat(settings.get("rewards_expiration_time_format"))
                .setLocale(Locale.getDefault())
                .build();
    }
}
