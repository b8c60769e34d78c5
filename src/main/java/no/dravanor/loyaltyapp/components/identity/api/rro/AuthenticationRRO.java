/*
 * Receives a token response parsed by Gson. Each field is filled from the JSON key in its
 * @SerializedName, and a key missing from the response leaves its field at null or 0.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationRRO {
    @Expose
    @SerializedName("access_token")
    public String accessToken;
    @Expose
    @SerializedName("token_type")
    public String tokenType;
    /**
     * These are ints, so Gson fails on a JSON value here that is not a whole number within int
     * range.
     */
    @Expose
    @SerializedName("expires_in")
    public int expiresIn;
    @Expose
    @SerializedName("refresh_token")
    public String refreshToken;
    @Expose
    @SerializedName("created_at")
    public int createdAt;
    @Expose
    @SerializedName("resource_owner_id")
    public int resourceOwnerId;
}
