/*
 * Robolectric tests of the game list reached from Home's menu, against a class-wide StubBackend.
 * choose follows the user's path: Home's games menu entry, the GameChooseActivity it starts, the
 * loaded list, and the GameActivity started for one item. It returns that activity's web view. A
 * guest sees one game, whose page loads with no Authorization header. A member sees two, and the
 * second loads with a bearer token that the test sends back to the backend to check whose it is.
 */
package no.dravanor.loyaltyapp.components.web.game.view;

import static com.zenronix.loyaltyapp.app.ShellTesting.CLUB;
import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.Map;

import app.ui.util.ViewIds;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.web.WebViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** games: a guest gets the guest games, a member all of them and a token the game's page knows them by. */
@RunWith(RobolectricTestRunner.class)
public class GameChooseActivityTest {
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

    /** Games chosen in Home's menu, the games listed, then the one at this position opened in GameActivity: its web view. */
    private WebView choose(int expectedGames, int position) throws InterruptedException {
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        ListView menu = home.findViewById(R.id.shell_menu);
        int entry = 0;
        while (!home.getString(R.string.shell_nav_games).equals(menu.getAdapter().getItem(entry))) entry++;
        menu.performItemClick(null, entry, entry);
        // Robolectric only records started activities, so the intent Home started is fed to a new
        // controller by hand.
        GameChooseActivity chooser = Robolectric.buildActivity(GameChooseActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        ListView list = chooser.findViewById(WebViewIds.gameList);
        // The adapter is not there right after setup, so the test waits for it before reading the
        // count.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(expectedGames, list.getAdapter().getCount());

        list.performItemClick(null, position, position);
        Intent game = shadowOf(chooser).getNextStartedActivity();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        return activity.findViewById(ViewIds.webViewId);
    }

    @Test
    public void guestPlaysTheGuestGameWithoutAToken() throws Exception {
        WebView page = choose(1, 0);

        assertEquals(backend.baseUrl() + "/games/spin-the-wheel", shadowOf(page).getLastLoadedUrl());
        assertFalse(shadowOf(page).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void memberPlaysAMembersGameAsThemselves() throws Exception {
        IdentityManager anna = logIn(backend, "anna@demo.example", "anna-secret");
        JsonObject me = ShellTesting.call(backend, "GET", CLUB + "members/me", anna.getAccessToken(), null);

        WebView page = choose(2, 1);

        assertEquals(backend.baseUrl() + "/games/members-quiz", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        // Removes the "Bearer " prefix to get the bare token the game list handed out.
        String token = headers.get("Authorization").substring("Bearer ".length());
        // The stub backend's game page looks the token up among the tokens stored when the list
        // was fetched and returns that member id as player, which must equal the id from
        // members/me.
        JsonObject played = ShellTesting.call(backend, "GET", "/games/members-quiz", token, null);
        assertEquals(me.get("id"), played.get("player"));
    }
}
