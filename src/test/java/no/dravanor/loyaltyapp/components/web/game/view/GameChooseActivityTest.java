package no.dravanor.loyaltyapp.components.web.game.view;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.Map;

import app.ui.util.ViewIds;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.IdentityTesting;
import no.dravanor.loyaltyapp.components.web.WebTestApp;
import no.dravanor.loyaltyapp.components.web.WebViewIds;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J51 games: a guest gets the guest games, a member all of them and a token the game's page knows them by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class GameChooseActivityTest {

    @Rule
    public final WebTestApp.StandIn standIn = new WebTestApp.StandIn();

    /** The games listed, then the game at the position chosen opened in GameActivity: its web view. */
    private WebView choose(int expectedGames, int position) throws InterruptedException {
        GameChooseActivity chooser = Robolectric.buildActivity(GameChooseActivity.class).setup().get();
        ListView list = chooser.findViewById(WebViewIds.gameList);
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

        assertEquals(IdentityTestApp.backend.baseUrl() + "/games/spin-the-wheel", shadowOf(page).getLastLoadedUrl());
        assertFalse(shadowOf(page).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void memberPlaysAMembersGameAsThemselves() throws Exception {
        IdentityManager anna = logIn("anna@demo.example", "anna-secret");
        JsonObject me = IdentityTesting.me(anna);

        WebView page = choose(2, 1);

        assertEquals(IdentityTestApp.backend.baseUrl() + "/games/members-quiz", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        String token = headers.get("Authorization").substring("Bearer ".length());
        JsonObject played = IdentityTesting.call("GET", "/games/members-quiz", token, null);
        assertEquals(me.get("id"), played.get("player"));
    }
}
