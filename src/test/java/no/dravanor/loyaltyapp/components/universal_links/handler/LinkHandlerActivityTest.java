/*
 * Robolectric tests of LinkHandlerActivity, each opening a link as an ACTION_VIEW intent and
 * checking which activity the handler starts and that it finishes. For a logged-in member, a known
 * link starts ProfileActivity with the link as data and stores two tracker events, which reach the
 * backend only once the handler is destroyed. An unknown host falls through to an implicit view
 * intent and leaves the handler component enabled. A relative link only shows a toast.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting.runFlush;
import static no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting.storedEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTesting;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * universal links: LinkHandlerActivity routes a club link through App's path table; the opened link and the app's
 * opening go to the DMP tracker App creates at start.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkHandlerActivityTest {
    private static StubBackend backend;
    private App app;

    @BeforeClass
    public static void startBackend() {
        backend = DmpTesting.startBackend();
    }

    @Before
    public void setUp() {
        app = ShellTesting.app();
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

    private ActivityController<LinkHandlerActivity> open(String link) {
        return Robolectric.buildActivity(LinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    /**
     * Peeking leaves the intent queued while the condition is polled; getNextStartedActivity then
     * removes it, so a second call would see the next one.
     */
    private Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void memberLinkOpensTheScreenItsPathNames() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        String link = "https://portal.example/app/profile/edit";

        ActivityController<LinkHandlerActivity> handler = open(link);

        Intent started = nextStarted();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse(link), started.getData());
        // The flags are compared with equals, so any extra flag the handler adds fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
        assertTrue(handler.get().isFinishing());
        // the member's link is tracked, and the app's opening
        assertEquals(Arrays.asList("universal_link:open", "app:open"), storedTypes());
        // The stored event's text carries the link as a JSON "link" property; this checks the
        // first event, the universal_link:open one.
        assertTrue(storedEvents(app).get(0).contains("\"link\":\"" + link + "\""));
        // the tracker is flushed when the handler goes
        assertFalse(runFlush(app));
        handler.destroy();
        assertTrue(runFlush(app));
        // The backend's list must match the local store exactly, order included, so the upload
        // neither drops nor reorders events.
        assertEquals(Arrays.asList("universal_link:open", "app:open"), receivedTypes());
    }

    @Test
    public void linkTheTableDoesNotKnowGoesToTheBrowserWithTheHandlerSwitchedBackOn() throws Exception {
        // No logIn here, so the user is a guest.
        String link = "https://go.example/app/profile";

        ActivityController<LinkHandlerActivity> handler = open(link);

        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(link), started.getData());
        // A null component means an implicit intent, left for the system to resolve.
        assertEquals(null, started.getComponent());
        assertTrue(handler.get().isFinishing());
        assertTrue("a guest's link is not tracked, nor an app opening", storedTypes().isEmpty());
        // The handler component must be enabled after the fall-through so later links still reach
        // it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, LinkHandlerActivity.class)));
    }

    @Test
    public void relativeLinkIsRefusedWithAToast() {
        // A link with no scheme or host. Nothing is awaited before the asserts, so the toast and
        // finish happen during setup.
        ActivityController<LinkHandlerActivity> handler = open("app/profile");

        assertEquals("This link can't be opened.", ShadowToast.getTextOfLatestToast());
        assertTrue(handler.get().isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Cuts each stored event at its first space to get the type. An event with no space would make
     * indexOf return -1 and substring throw.
     */
    private List<String> storedTypes() {
        List<String> types = new ArrayList<>();
        for (String event : storedEvents(app)) types.add(event.substring(0, event.indexOf(' ')));
        return types;
    }

    /**
     * Types of the events the backend received, in the order getAnalyticsEvents returns them.
     */
    private List<String> receivedTypes() {
        List<String> types = new ArrayList<>();
        for (StubBackend.AnalyticsEvent event : backend.getAnalyticsEvents()) types.add(event.getType());
        return types;
    }
}
