package no.dravanor.loyaltyapp.components.rewards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.function.Predicate;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

/** Calls to the stand-in's rewards API the tests check the screens against; the texts a screen shows. */
final class RewardsTesting {
    /**
     * Only static helpers; never instantiated.
     */
    private RewardsTesting() {
    }

    static JsonObject call(StubBackend backend, String method, String path, IdentityManager identity) throws Exception {
        // POST sends an empty JSON object as its body; every other method sends none.
        String body = "POST".equals(method) ? "{}" : null;
        // Paths are relative to the club's v3 API: "members/me/rewards-program/leave" is sent as
        // "/v3/demo-club/members/me/rewards-program/leave".
        return ShellTesting.call(backend, method, "/v3/demo-club/" + path, identity.getAccessToken(), body);
    }

    /** The member's programme status as the stand-in now has it. */
    static JsonObject status(StubBackend backend, IdentityManager identity) throws Exception {
        // Asks for page 1 with up to 10 entries per page.
        return call(backend, "GET", "members/me/rewards-program/status?page=1&per_page=10", identity);
    }

    /** The member's first purchased reward as the stand-in now has it. */
    static JsonObject firstPurchased(StubBackend backend, IdentityManager identity) {
        try {
            return call(backend, "GET", "members/me/rewards-program/rewards/purchased", identity)
                    .getAsJsonArray("rewards").get(0).getAsJsonObject();
        } catch (Exception e) {
            // Rethrown unchecked, so callers need no throws clause. An empty "rewards" array also
            // fails here, because get(0) throws.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a text view in the view (or the view itself) shows the text. */
    static boolean shows(View view, String text) {
        return withText(view, text::equals) != null;
    }

    static boolean shows(View view, Predicate<String> text) {
        return withText(view, text) != null;
    }

    /** The first text view in the view (or the view itself) that shows the text; null if none does. */
    static TextView withText(View view, String text) {
        return withText(view, text::equals);
    }

    /**
     * Depth-first in child order, testing the view before its children, so the outermost and
     * earliest match wins. Null when nothing matches.
     */
    private static TextView withText(View view, Predicate<String> text) {
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
