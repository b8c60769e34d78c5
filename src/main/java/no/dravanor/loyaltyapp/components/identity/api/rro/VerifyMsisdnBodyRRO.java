/*
 * Request body that sends a phone number verification token under the "token" key, set once at
 * construction.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyMsisdnBodyRRO {
    @Expose
    @SerializedName("token")
    final String token;

    public VerifyMsisdnBodyRRO(String token) {
        this.token = token;
    }
}
