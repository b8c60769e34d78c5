package no.dravanor.loyaltyapp.components.universal_links;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.Analytics3;
import app.common.LanguageLocaleProvider;
import app.deeplink.Config;
import app.deeplink.ConfigProvider;
import app.deeplink.PathConfig;
import app.deeplink.matcher.ActivityPathMatcher;
import l.a.a.a.universallinks.di.LinkComponentHolder;
import l.a.a.a.universallinks.expander.LinkExpander;
import l.a.a.a.universallinks.expander.LinkProcessorImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import okhttp3.OkHttpClient;

/**
 * The application as the deep-link module and the DMP tracker see it, standing in for App's part: a ConfigProvider
 * whose path table routes the club's links to the app's screens, and the tracker App creates at start, both
 * pointed at the stand-in backend.
 */
public class LinksTestApp extends IdentityTestApp implements ConfigProvider {
    /** What App's Analytics3 was told: the links opened, and how often it was flushed. */
    public final List<String> linksOpened = new ArrayList<>();
    public int analyticsFlushes;
    /** How often the AppOpenListener heard that a link opened the app. */
    public int appOpens;
    private Config config;

    @Override
    public void onCreate() {
        super.onCreate();
        // both components are process-wide statics bound to the Application that first asked: start them afresh
        resetStatic(LinkComponentHolder.class, "component");
        resetStatic(DmpComponentHolder.class, "component");
    }

    private static void resetStatic(Class<?> holder, String name) {
        try {
            Field field = holder.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public IdentityManager session() {
        return IdentityManager.getInstance(this, getFieldError().getMsisdnParser());
    }

    /** The path table: links under https://portal.example/app/... (short links under /s/...) open these screens. */
    public static PathConfig pathConfig() {
        return new PathConfig("s", "app", Arrays.asList(
                new ActivityPathMatcher(ProfileActivity.class, Arrays.asList("profile/", "settings")),
                new ActivityPathMatcher(MemberCardActivity.class, Arrays.asList("member-card"))));
    }

    @Override
    public Config getLinkConfig() {
        if (config == null) {
            OkHttpClient client = new OkHttpClient();
            Analytics3 analytics = new Analytics3() {
                @Override public void trackLinkOpened(String link) { linksOpened.add(link); }
                @Override public void flush() { analyticsFlushes++; }
            };
            config = new Config(analytics, () -> appOpens++, session(), client,
                    new LinkProcessorImpl(pathConfig(), new LinkExpander(client), Arrays.asList("portal.example"),
                            Arrays.asList("portal.example", "go.example")),
                    new LanguageLocaleProvider("en"), null);
        }
        return config;
    }

    /** The tracker as App creates it at start: TrackerConfig on the stand-in, the member's session. */
    public DmpTracker createTracker() {
        return DmpTracker.Companion.create(this, new TrackerConfig(backend.baseUrl() + "/", "demo-club", "client-key",
                new OkHttpClient(), session()));
    }
}
