/*
 * Tests the DMP tracker end to end against one stub backend shared by the class. Each test logs a
 * member in and tracks an event that is written to the local SQLite store, then flushes and runs
 * DmpService so the upload reaches the backend. setUp records how many analytics events the
 * backend already had, so received() sees only this test's uploads. It also makes the IO scheduler
 * immediate so that stores finish before the next line, while the test clock from DmpTesting
 * drives the flush debounce.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting.runFlush;
import static no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting.storedEvents;
import static no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting.tracker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** the DMP tracker App creates at start stores an event, and its flush uploads the stored events through DmpService. */
@RunWith(RobolectricTestRunner.class)
public class DmpTrackerTest {
    private static StubBackend backend;
    private App app;
    /** The stand-in's events from before this test (one stand-in serves the class). */
    private int sentBefore;

    @BeforeClass
    public static void startBackend() {
        backend = DmpTesting.startBackend();
    }

    @Before
    public void setUp() {
        app = ShellTesting.app();
        // This count is taken per test because the backend keeps its events across the tests of
        // the class; for example, with 3 earlier events sentBefore is 3 and received() starts at
        // index 3.
        sentBefore = backend.getAnalyticsEvents().size();
        // the tracker stores on io: run it inline
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void forgetProcessState() {
        DmpTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        DmpTesting.stopBackend(backend);
    }

    /**
     * Returns only the events uploaded during this test, which is empty when nothing new has
     * arrived since setUp.
     */
    private List<StubBackend.AnalyticsEvent> received() {
        List<StubBackend.AnalyticsEvent> all = backend.getAnalyticsEvents();
        return all.subList(sentBefore, all.size());
    }

    /**
     * Asks the tracker to flush, then lets runFlush advance the test clock past the 5 s debounce
     * and run the DmpService the tracker started; the assertion fails if the flush started no
     * service.
     */
    private void flushAndRunService(Tracker tracker) throws InterruptedException {
        tracker.flush();
        assertTrue("the flush starts DmpService", runFlush(app));
    }

    @Test
    public void trackedEventIsStoredThenUploadedWithTheMembersSession() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        Tracker tracker = tracker();
        AtomicBoolean stored = new AtomicBoolean();

        tracker.trackEventWithCallback("login:success", new EventProperties().putString("method", "email"),
                () -> stored.set(true));

        // The callback has already run here because the IO scheduler was made immediate in setUp;
        // with a real IO thread, this check could run before the store finishes.
        assertTrue(stored.get());
        assertEquals(1, storedEvents(app).size());
        flushAndRunService(tracker);

        List<StubBackend.AnalyticsEvent> received = received();
        assertEquals(1, received.size());
        StubBackend.AnalyticsEvent event = received.get(0);
        assertEquals("dmp", event.getSource());
        assertEquals("login:success", event.getType());
        JsonObject me = ShellTesting.call(backend, "GET", ShellTesting.CLUB + "members/me", identity.getAccessToken(), null);
        // The uploaded event must carry the member id that the backend reports for the logged-in
        // session's token.
        assertEquals(Integer.valueOf(me.get("id").getAsInt()), event.getMemberId());
        JsonObject properties = JsonParser.parseString(event.getJson()).getAsJsonObject().getAsJsonObject("properties");
        assertEquals("email", properties.get("method").getAsString());
        assertEquals("android", properties.get("platform").getAsString());
        assertTrue(properties.has("distinct_id"));
        // sent events leave the local store
        assertEquals(0, storedEvents(app).size());
    }

    @Test
    public void rejectedUploadKeepsTheEventsForTheNextFlush() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        Tracker tracker = tracker();
        tracker.trackEventWithoutProperties("cars:open");
        // the session's access token expires: the stand-in answers the upload with 460
        backend.advanceClock(365L * 24 * 3600);

        flushAndRunService(tracker);

        // The refused upload leaves the backend with nothing new, and the event stays in the local
        // store for a later flush.
        assertTrue(received().isEmpty());
        assertEquals(1, storedEvents(app).size());
        // A fresh login gives a new access token; the same tracker then uploads the kept
        // "cars:open" event and empties the store.
        logIn(backend, "anna@demo.example", "anna-secret");
        flushAndRunService(tracker);
        assertEquals("cars:open", received().get(0).getType());
        assertEquals(0, storedEvents(app).size());
    }
}
