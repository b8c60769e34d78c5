package no.dravanor.loyaltyapp.components.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.util.ViewIds;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4/J5 the web screens: BaseWebActivity puts its page into WebViewFragment inside the app's navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class BaseWebActivityTest {

    @Rule
    public final WebTestApp.StandIn standIn = new WebTestApp.StandIn();

    @Test
    public void homeLoadsItsPageAndTracksTheScreen() {
        TestWebPages.Home home = Robolectric.buildActivity(TestWebPages.Home.class).setup().get();

        WebView webView = home.findViewById(ViewIds.webViewId);
        assertEquals(IdentityTestApp.backend.baseUrl() + "/web/home", shadowOf(webView).getLastLoadedUrl());
        assertTrue(((WebTestApp) home.getApplication()).events.contains("webpage:open {name=hpa}"));
    }

    @Test
    public void sectionsKeepLinksToOtherHostsWhereHomeOpensThemOutside() {
        TestWebPages.Shops shops = Robolectric.buildActivity(TestWebPages.Shops.class).setup().get();
        WebView shopsView = shops.findViewById(ViewIds.webViewId);
        WebViewClient shopsClient = shadowOf(shopsView).getWebViewClient();
        assertFalse(shopsClient.shouldOverrideUrlLoading(shopsView, "https://shop.example/offer"));
        assertNull(shadowOf(shops).getNextStartedActivity());

        TestWebPages.Home home = Robolectric.buildActivity(TestWebPages.Home.class).setup().get();
        WebView homeView = home.findViewById(ViewIds.webViewId);
        assertTrue(shadowOf(homeView).getWebViewClient().shouldOverrideUrlLoading(homeView, "https://shop.example/offer"));
        Intent outside = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://shop.example/offer", outside.getDataString());
    }
}
