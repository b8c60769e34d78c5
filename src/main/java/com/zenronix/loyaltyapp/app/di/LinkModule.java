/*
 * Builds the app's universal-link setup in three layers. providePathConfig maps path segments to
 * screen classes. provideLinkProcessor wraps that table with the link expander and two host lists
 * read from Settings. provideLinkConfig bundles the processor with analytics, the session, the
 * HTTP client and the pre-open hook. Each method makes a new object per call and keeps no state,
 * so a PathConfig has to exist before the LinkProcessor, and the LinkProcessor before the Config.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;

import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.NewsWebActivity;
import com.zenronix.loyaltyapp.app.OpeningHoursWebActivity;
import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.ShopsWebActivity;
import com.zenronix.loyaltyapp.app.WebsiteActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.deeplink.Config;
import app.deeplink.PathConfig;
import app.deeplink.matcher.ActivityPathMatcher;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.EmptyPathMatcher;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PathMatcher;
import app.deeplink.matcher.PreOpenOperation;

import l.a.a.a.universallinks.expander.LinkExpander;
import l.a.a.a.universallinks.expander.LinkProcessorImpl;

import loyalty.shared.app.components.analytics.events.LinkAnalytics;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.zenronix.loyaltyapp.components.parking.ParkingActivity;

import okhttp3.OkHttpClient;

/** The universal links: the path table of the app's screens, the link processor on the club's hosts, their config. */
public final class LinkModule {

    /** Links https://{host}/{link_slug}/{path} (short links /{link_short_slug}/...) open the screen of the path. */
    public PathConfig providePathConfig(Context context) {
        // Both slugs handed to PathConfig below are read from this Settings instance by key.
        Settings settings = Settings.get();
        // Each matcher pairs one screen class with the segments that open it, and a screen may
        // take several segments, as ProfileActivity does with profile and settings.
        List<PathMatcher> matchers = new ArrayList<>();
        // Only this matcher is built without a segment list.
        matchers.add(new EmptyPathMatcher(HomeWebActivity.class));
        matchers.add(new ActivityPathMatcher(ShopsWebActivity.class, Arrays.asList("shops")));
        // The segment strings, not the class names, decide the target: trends opens
        // NewsWebActivity, while news further down opens ArticleCategoriesActivity.
        matchers.add(new ActivityPathMatcher(NewsWebActivity.class, Arrays.asList("trends")));
        matchers.add(new ActivityPathMatcher(OpeningHoursWebActivity.class, Arrays.asList("opening-hours")));
        matchers.add(new ActivityPathMatcher(WebsiteActivity.class, Arrays.asList("website")));
        matchers.add(new ActivityPathMatcher(ProfileActivity.class, Arrays.asList("profile", "settings")));
        matchers.add(new ActivityPathMatcher(MemberCardActivity.class, Arrays.asList("member-card")));
        matchers.add(new ActivityPathMatcher(ParkingActivity.class, Arrays.asList("parking")));
        matchers.add(new ActivityPathMatcher(NotificationCenterActivity.class, Arrays.asList("messages")));
        matchers.add(new ActivityPathMatcher(RewardsActivity.class, Arrays.asList("rewards")));
        matchers.add(new ActivityPathMatcher(OffersActivity.class, Arrays.asList("offers")));
        matchers.add(new ActivityPathMatcher(CarbonActivity.class, Arrays.asList("carbon-offset")));
        matchers.add(new ActivityPathMatcher(ArticleCategoriesActivity.class, Arrays.asList("news")));
        // the links the club mails or texts (magic link ?otp=, password reset and verification ?email|msisdn=&token=)
        matchers.add(new ActivityPathMatcher(LoginWithMagicLinkActivity.class, Arrays.asList("magic-link")));
        matchers.add(new ActivityPathMatcher(SetPasswordActivity.class, Arrays.asList("set-password")));
        // verify-email goes to VerifyChannelActivity, while verify-msisdn has its own
        // VerifyMsisdnLinkActivity.
        matchers.add(new ActivityPathMatcher(VerifyChannelActivity.class, Arrays.asList("verify-email")));
        matchers.add(new ActivityPathMatcher(VerifyMsisdnLinkActivity.class, Arrays.asList("verify-msisdn")));
        // Argument order is the short slug, then the full slug, then the matchers.
        return new PathConfig(settings.get("link_short_slug"), settings.get("link_slug"), matchers);
    }

    /**
     * Combines the path table and the expander with the home hosts, passed before the general link
     * hosts.
     */
    public LinkProcessor provideLinkProcessor(PathConfig pathConfig, LinkExpander linkExpander) {
        Settings settings = Settings.get();
        // Each setting is split on commas as it stands: "h1,h2" gives two hosts, spaces next to a
        // comma stay part of the host since nothing is trimmed, and String.split drops trailing
        // empty entries.
        return new LinkProcessorImpl(pathConfig, linkExpander, Arrays.asList(settings.get("link_home_hosts").split(",")),
                Arrays.asList(settings.get("link_hosts").split(",")));
    }

    /**
     * Wraps the tracker in a new LinkAnalytics on every call.
     */
    public LinkAnalytics provideLinkAnalytics(Tracker tracker) {
        return new LinkAnalytics(tracker);
    }

    /** The links' configuration; the locale is the device's (defaults flag 32). */
    public Config provideLinkConfig(LinkAnalytics analytics, AppOpenListener appOpenListener, SessionController sessionProvider,
                                    OkHttpClient okHttpClient, LinkProcessor linkProcessor, PreOpenOperation preOpenOperation) {
        // Arguments are positional: the literal null in sixth place, the 32 and the final null
        // fill Config slots with fixed values rather than injected ones, so adding a parameter
        // means checking Config's constructor order.
        return new Config(analytics, appOpenListener, sessionProvider, okHttpClient, linkProcessor, null, preOpenOperation,
                32, null);
    }
}
