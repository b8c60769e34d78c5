package no.dravanor.loyaltyapp.components.notificationcenter;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.AppSettings;
import app.common.LanguageLocaleProvider;
import app.deeplink.matcher.ActivityPathMatcher;
import app.deeplink.matcher.LinkProcessor;
import io.reactivex.Single;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationType;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.NotificationCenterHolder;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherApplication;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponentProvider;
import okhttp3.OkHttpClient;

/**
 * The application as the notification centre and push see it, pointed at the stand-in; it stands in for App's part
 * until App is in: gives both configurations and registers NotificationsLifecycleTracker. App's link routing and DMP
 * tracker are other parts: a link processor matching paths with ActivityPathMatcher and a tracker that keeps the
 * events stand in for them.
 */
public class NotificationTestApp extends IdentityTestApp implements NotificationCenterDependencies, PusherApplication {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final CallbackHost refreshTokenDelegate = callback -> { };
    private NotificationConfig notificationConfig;
    private PusherConfig pusherConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // the parts' components are process-wide statics that outlive a test's Application: start them afresh
        startAfresh(NotificationCenterHolder.class, NotificationsLifecycleTracker.class, PusherComponentProvider.class,
                Pusher.class);
        events.clear();
        registerActivityLifecycleCallbacks(NotificationsLifecycleTracker.INSTANCE);
    }

    private IdentityManager session() {
        return IdentityManager.getInstance(this, getFieldError().getMsisdnParser());
    }

    @Override
    public NotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new NotificationConfig("demo-club", "client-key", backend.baseUrl(), new OkHttpClient(),
                    refreshTokenDelegate, session(), "api-key", new LanguageLocaleProvider("en"), links,
                    Arrays.asList(NotificationType.push, NotificationType.email, NotificationType.sms));
        }
        return notificationConfig;
    }

    @Override
    public AppSettings getNavigator() {
        return getFieldValidator();
    }

    @Override
    public PusherConfig getNotifier() {
        if (pusherConfig == null) {
            pusherConfig = new PusherConfig(new LanguageLocaleProvider("en"), links, tracker, new OkHttpClient(), "demo-club",
                    "client-key", backend.baseUrl(), "Loyalty App Android", session(), refreshTokenDelegate, "demo-project",
                    -1, null);
        }
        return pusherConfig;
    }

    /** Links to the club's site: /messages opens the notification centre; other paths have no screen. */
    private final LinkProcessor links = new LinkProcessor() {
        private final ActivityPathMatcher messages = new ActivityPathMatcher(NotificationCenterActivity.class,
                Collections.singletonList("messages"));

        @Override
        public Single<Result> process(Uri uri) {
            return Single.just(new Result(messages.matches(uri.getPath()) ? messages.getValue() : null, uri));
        }

        @Override
        public boolean canHandle(Uri data) {
            return "go.example".equals(data.getHost());
        }
    };

    private final Tracker tracker = new Tracker() {
        @Override public void trackEvent(String eventName, EventProperties properties) {
            events.add(eventName + " " + new java.util.TreeMap<>(properties.getValues()));
        }
        @Override public void trackEventWithoutProperties(String eventName) { events.add(eventName); }
        @Override public void trackEventWithCallback(String eventName, EventProperties properties, Runnable callback) {
            trackEvent(eventName, properties);
            callback.run();
        }
        @Override public void flush() { }
        @Override public void reset() { }
    };
}
