/*
 * Immutable holder for the "status" string of an email verification response, set once by the
 * constructor or by Gson.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VerificationEmailRRO {
    @Expose
    @SerializedName("status")
    private final String status;

    public VerificationEmailRRO(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
