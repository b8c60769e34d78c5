package no.dravanor.loyaltyapp.components.universal_links.handler;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.universal_links.LinksTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J29 universal links: LinkHandlerActivity routes a club link through the path table App hands in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = LinksTestApp.class)
public class LinkHandlerActivityTest {
    private LinksTestApp app;

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
        app = (LinksTestApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    private ActivityController<LinkHandlerActivity> open(String link) {
        return Robolectric.buildActivity(LinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    private Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void memberLinkOpensTheScreenItsPathNames() throws Exception {
        logIn("anna@demo.example", "anna-secret");
        String link = "https://portal.example/app/profile/edit";

        ActivityController<LinkHandlerActivity> handler = open(link);

        Intent started = nextStarted();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse(link), started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
        assertTrue(handler.get().isFinishing());
        assertEquals(1, app.appOpens);
        // the member's link is tracked; the tracker is flushed when the handler goes
        assertEquals(java.util.Collections.singletonList(link), app.linksOpened);
        handler.destroy();
        assertEquals(1, app.analyticsFlushes);
    }

    @Test
    public void linkTheTableDoesNotKnowGoesToTheBrowserWithTheHandlerSwitchedBackOn() throws Exception {
        String link = "https://go.example/app/profile";

        ActivityController<LinkHandlerActivity> handler = open(link);

        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(link), started.getData());
        assertEquals(null, started.getComponent());
        assertTrue(handler.get().isFinishing());
        assertEquals(0, app.appOpens);
        assertTrue("a guest's link is not tracked", app.linksOpened.isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, LinkHandlerActivity.class)));
    }

    @Test
    public void relativeLinkIsRefusedWithAToast() {
        ActivityController<LinkHandlerActivity> handler = open("app/profile");

        assertEquals("This link can't be opened.", ShadowToast.getTextOfLatestToast());
        assertTrue(handler.get().isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
