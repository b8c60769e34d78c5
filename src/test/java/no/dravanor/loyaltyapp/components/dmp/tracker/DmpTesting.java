package no.dravanor.loyaltyapp.components.dmp.tracker;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import org.robolectric.Robolectric;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The DMP tracker App creates at start, seen by the tests: its 5 s flush debounce runs on a test clock (set before
 * App starts, as the tracker binds it when created), its local store, the DmpService a flush starts.
 */
public final class DmpTesting {
    private static TestScheduler clock;

    private DmpTesting() {
    }

    /** In @BeforeClass: the stand-in, and the first App's tracker on a test clock. */
    public static StubBackend startBackend() {
        newClock();
        return ShellTesting.startBackend(null);
    }

    /** In @After: the next test's App starts afresh, its tracker on a new clock. */
    public static void forgetProcessState() {
        ShellTesting.forgetProcessState();
        newClock();
    }

    /** In @AfterClass. */
    public static void stopBackend(StubBackend backend) {
        // Resetting clears every RxJava hook, including the io hook the tests set, so other
        // classes get real schedulers.
        RxJavaHooks.reset();
        ShellTesting.stopBackend(backend);
    }

    private static void newClock() {
        clock = new TestScheduler();
        // The tracker binds its debounce scheduler when created, so the hook must be set before
        // that App starts; a clock swapped in later would not drive it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    /** The tracker App created at start. */
    public static Tracker tracker() {
        return DmpComponentHolder.INSTANCE.getComponent().getTracker();
    }

    /** The stored events, each "type properties-json", oldest first. */
    public static List<String> storedEvents(Application app) {
        List<String> events = new ArrayList<>();
        // Opened read-only on the tracker's own database file, so reading the store never changes
        // what a flush will send.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dmp_db.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT type, properties FROM events ORDER BY id", null)) {
            while (cursor.moveToNext()) events.add(cursor.getString(0) + " " + cursor.getString(1));
        } finally {
            db.close();
        }
        return events;
    }

    /** The debounce's 5 s pass: whether the tracker started DmpService (run here as the system would) or not. */
    public static boolean runFlush(Application app) throws InterruptedException {
        // Exactly the 5 s debounce; advancing by less leaves the flush pending and no service is
        // started.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        if (service == null) return false;
        assertEquals(DmpService.class.getName(), service.getComponent().getClassName());
        // No flags and start id 1; waitFor then blocks until the service stops itself, after its
        // upload attempt.
        DmpService started = Robolectric.buildService(DmpService.class, service).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(started).isStoppedBySelf());
        return true;
    }
}
