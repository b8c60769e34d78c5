/*
 * Immutable request body that carries the email verification token under the "token" key; getToken
 * returns the value passed in.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VerifyEmailBodyRRO {
    @Expose
    @SerializedName("token")
    private final String token;

    public VerifyEmailBodyRRO(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

}
