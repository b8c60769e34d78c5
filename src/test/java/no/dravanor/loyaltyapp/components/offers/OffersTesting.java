package no.dravanor.loyaltyapp.components.offers;

import com.google.gson.JsonObject;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTesting;

/** The offers tests' reads of the stand-in: an offer as the logged-in member has it. */
final class OffersTesting {
    private OffersTesting() {
    }

    static JsonObject offer(IdentityManager identity, String path) throws Exception {
        return IdentityTesting.call("GET", "/v3/demo-club/members/me/" + path, identity.getUserId(), null).getAsJsonObject("offer");
    }

    static IdentityManager logInAnna() throws Exception {
        return IdentityTesting.logIn("anna@demo.example", "anna-secret");
    }
}
