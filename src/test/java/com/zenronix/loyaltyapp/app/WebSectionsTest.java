package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import app.ui.util.ViewIds;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the home web view with the app's menu, a mall section opened from it; the menu is what opens the member card. */
@RunWith(RobolectricTestRunner.class)
public class WebSectionsTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    /**
     * Nulls the holders' non-final statics so the next test's App builds the parts afresh instead
     * of reusing this test's.
     */
    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    /**
     * Stops the server, clears both URL properties and clears the holders' statics once more.
     */
    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    /** Chooses the menu entry with this title, as a tap on it does. */
    private static Intent choose(HomeWebActivity home, int title) {
        // Finds the entry by comparing the title string with each adapter item, so it only matches
        // items that equal that String; on no match it fails with the missing title, and it
        // returns null if the chosen entry starts no activity.
        ListView menu = home.findViewById(R.id.shell_menu);
        String wanted = home.getString(title);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (wanted.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + wanted);
    }

    @Test
    public void homeShowsItsPageAndTheMenuOpensTheShopsSection() {
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        // The web view is found by ViewIds.webViewId, and its shadow records the last URL passed
        // to loadUrl.
        assertEquals("https://webapp.example/home", shadowOf((WebView) home.findViewById(ViewIds.webViewId)).getLastLoadedUrl());

        Intent shops = choose(home, R.string.shell_nav_shops);
        // The section is built from the intent the menu started, so whatever that intent carries
        // decides what it loads.
        ShopsWebActivity section = Robolectric.buildActivity(ShopsWebActivity.class, shops).setup().get();
        assertEquals("https://www.mall.example/butikker",
                shadowOf((WebView) section.findViewById(ViewIds.webViewId)).getLastLoadedUrl());
    }

    @Test
    public void aMemberOpensTheMemberCardFromTheMenu() throws Exception {
        // The session is stored before home is built.
        logIn(backend, "anna@demo.example", "anna-secret");
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();

        Intent card = choose(home, R.string.shell_nav_member_card);
        assertEquals(MemberCardActivity.class.getName(), card.getComponent().getClassName());
    }
}
