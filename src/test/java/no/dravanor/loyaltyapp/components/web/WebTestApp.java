package no.dravanor.loyaltyapp.components.web;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.tracking.UpdateTracker;
import app.analytics.tracking.WebpageTracker;
import app.analytics.tracking.WelcomePagesTracker;
import app.common.AppSettings;
import app.deeplink.matcher.LinkProcessor;
import io.reactivex.Single;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfigProvider;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;
import no.dravanor.loyaltyapp.components.web.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.welcome.ConfigProvider;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;
import no.dravanor.loyaltyapp.components.welcome.PageModel;
import okhttp3.OkHttpClient;
import org.junit.rules.ExternalResource;

/**
 * The application as the version check, the welcome pages and the web screens see it, pointed at the stand-in
 * (App's part until App is in). Its tracker keeps the events the screens track ("name {properties}").
 */
public class WebTestApp extends IdentityTestApp implements VcsConfigProvider, ConfigProvider, WebDependencies {
    public static String versionName = "2.4.0";
    public final List<String> events = new ArrayList<>();

    private final Tracker tracker = new Tracker() {
        @Override public void trackEvent(String eventName, EventProperties properties) { events.add(eventName + " " + properties.getValues()); }
        @Override public void trackEventWithoutProperties(String eventName) { events.add(eventName); }
        @Override public void trackEventWithCallback(String eventName, EventProperties properties, Runnable callback) {
            trackEvent(eventName, properties);
            callback.run();
        }
        @Override public void flush() { }
        @Override public void reset() { events.clear(); }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // the components' holders are process-wide statics: each test's application starts them afresh
        startAfresh(Vcs.class, VcsComponentHolder.class, ComponentProvider.class);
    }

    /** Starts the stand-in before each test and stops it after. */
    public static final class StandIn extends ExternalResource {
        @Override protected void before() { backend = StubBackend.start(0); }
        @Override protected void after() { backend.stop(); }
    }

    public IdentityManager identity() {
        return IdentityManager.getInstance(this, getFieldError().getMsisdnParser());
    }

    @Override
    public VcsConfig getVcsConfig() {
        return new VcsConfig(new OkHttpClient(), backend.baseUrl() + "/", identity(), new UpdateTracker(tracker), "api-key",
                () -> "en", versionName, 24);
    }

    @Override
    public PageConfig getWelcomeConfig() {
        return new PageConfig(Arrays.asList(new PageModel(android.R.drawable.ic_dialog_info, android.R.string.ok),
                new PageModel(android.R.drawable.ic_dialog_map, android.R.string.copy),
                new PageModel(android.R.drawable.ic_dialog_email, android.R.string.paste)), new WelcomePagesTracker(tracker));
    }

    @Override
    public WebConfig getWebConfig() {
        // links of the club's own app hosts would open their screens; the stand-in's pages have none
        LinkProcessor noAppLinks = new LinkProcessor() {
            @Override public Single<Result> process(Uri uri) { return Single.error(new IllegalArgumentException(uri.toString())); }
            @Override public boolean canHandle(Uri uri) { return false; }
        };
        return new WebConfig(new OkHttpClient(), backend.baseUrl() + "/", "client-key", "demo-club", "loyaltyapp-test/1.0",
                getFieldError().getMainNavigationActivityDelegateFactory(), noAppLinks, new WebpageTracker(tracker), identity(),
                getFieldError().getRefreshTokenDelegate(), null);
    }

    @Override
    public AppSettings getWebSettings() {
        return getFieldValidator();
    }
}
