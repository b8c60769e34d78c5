package no.dravanor.loyaltyapp.components.rewards;

import com.google.gson.JsonObject;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTesting;

/** Calls to the stand-in's rewards API the tests check the screens against. */
final class RewardsTesting {
    private RewardsTesting() {
    }

    static JsonObject call(String method, String path, IdentityManager identity) throws Exception {
        String body = "POST".equals(method) ? "{}" : null;
        return IdentityTesting.call(method, "/v3/demo-club/" + path, identity.getUserId(), body);
    }

    /** The member's programme status as the stand-in now has it. */
    static JsonObject status(IdentityManager identity) throws Exception {
        return call("GET", "members/me/rewards-program/status?page=1&per_page=10", identity);
    }
}
