package no.dravanor.loyaltyapp.components.dmp.tracker;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.universal_links.LinksTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** J48: the DMP tracker stores an event, and its flush uploads the stored events through DmpService (#46). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = LinksTestApp.class)
public class DmpTrackerTest {
    private final TestScheduler clock = new TestScheduler();
    private LinksTestApp app;

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
        app = (LinksTestApp) RuntimeEnvironment.getApplication();
        // the tracker stores on io and debounces flushes for 5 s on computation: run io inline, step the clock
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        IdentityTestApp.backend.stop();
    }

    private long storedEvents() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dmp_db.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "events");
        } finally {
            db.close();
        }
    }

    /** flush(), then the debounce's 5 s: the tracker starts DmpService, run here as the system would. */
    private void flushAndRunService(Tracker tracker) throws InterruptedException {
        tracker.flush();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DmpService.class.getName(), service.getComponent().getClassName());
        DmpService started = Robolectric.buildService(DmpService.class, service).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(started).isStoppedBySelf());
    }

    @Test
    public void trackedEventIsStoredThenUploadedWithTheMembersSession() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Tracker tracker = app.createTracker();
        AtomicBoolean stored = new AtomicBoolean();

        tracker.trackEventWithCallback("login:success", new EventProperties().putString("method", "email"),
                () -> stored.set(true));

        assertTrue(stored.get());
        assertEquals(1, storedEvents());
        flushAndRunService(tracker);

        List<StubBackend.AnalyticsEvent> received = IdentityTestApp.backend.getAnalyticsEvents();
        assertEquals(1, received.size());
        StubBackend.AnalyticsEvent event = received.get(0);
        assertEquals("dmp", event.getSource());
        assertEquals("login:success", event.getType());
        assertEquals(Integer.valueOf(me(identity).get("id").getAsInt()), event.getMemberId());
        JsonObject properties = JsonParser.parseString(event.getJson()).getAsJsonObject().getAsJsonObject("properties");
        assertEquals("email", properties.get("method").getAsString());
        assertEquals("android", properties.get("platform").getAsString());
        assertTrue(properties.has("distinct_id"));
        // sent events leave the local store
        assertEquals(0, storedEvents());
    }

    @Test
    public void rejectedUploadKeepsTheEventsForTheNextFlush() throws Exception {
        logIn("anna@demo.example", "anna-secret");
        Tracker tracker = app.createTracker();
        tracker.trackEventWithoutProperties("cars:open");
        // the session's access token expires: the stand-in answers the upload with 460
        IdentityTestApp.backend.advanceClock(365L * 24 * 3600);

        flushAndRunService(tracker);

        assertTrue(IdentityTestApp.backend.getAnalyticsEvents().isEmpty());
        assertEquals(1, storedEvents());
        logIn("anna@demo.example", "anna-secret");
        flushAndRunService(tracker);
        assertEquals("cars:open", IdentityTestApp.backend.getAnalyticsEvents().get(0).getType());
        assertEquals(0, storedEvents());
    }
}
