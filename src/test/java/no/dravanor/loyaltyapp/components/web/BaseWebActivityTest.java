/*
 * Robolectric tests of the app's web sections against a class-wide StubBackend. One test checks
 * that Home loads its page into the web view and records a webpage:open event with its name. The
 * other asks each section's WebViewClient whether to override a link to another host: Shops keeps
 * the link in the web view, Home hands it to an ACTION_VIEW intent.
 */
package no.dravanor.loyaltyapp.components.web;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.ShellTesting;
import com.zenronix.loyaltyapp.app.ShopsWebActivity;

import app.ui.util.ViewIds;
import loyaltybackend.StubBackend;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * the web sections: App's Home and Shops put their page into WebViewFragment inside the app's navigation.
 * Their pages are on the club's web host, named in the sections: the web view is asked for them, nothing is fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void homeLoadsItsPageAndTracksTheScreen() throws Exception {
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();

        WebView webView = home.findViewById(ViewIds.webViewId);
        // The WebView shadow records the last URL passed to loadUrl, so this check needs no
        // network.
        assertEquals("https://webapp.example/home", shadowOf(webView).getLastLoadedUrl());
        // The event is read back from the tracker's database with only its name property shown, so
        // the string to match is "webpage:open {name=hpa}".
        waitFor(() -> TrackedEvents.of("webpage:", "name").contains("webpage:open {name=hpa}"));
    }

    @Test
    public void sectionsKeepLinksToOtherHostsWhereHomeOpensThemOutside() {
        ShopsWebActivity shops = Robolectric.buildActivity(ShopsWebActivity.class).setup().get();
        WebView shopsView = shops.findViewById(ViewIds.webViewId);
        WebViewClient shopsClient = shadowOf(shopsView).getWebViewClient();
        // Returning false means the web view loads the URL itself, so no activity may be started.
        assertFalse(shopsClient.shouldOverrideUrlLoading(shopsView, "https://shop.example/offer"));
        assertNull(shadowOf(shops).getNextStartedActivity());

        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        WebView homeView = home.findViewById(ViewIds.webViewId);
        // Returning true means Home took the URL over; the started intent shows where it went.
        assertTrue(shadowOf(homeView).getWebViewClient().shouldOverrideUrlLoading(homeView, "https://shop.example/offer"));
        Intent outside = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://shop.example/offer", outside.getDataString());
    }
}
