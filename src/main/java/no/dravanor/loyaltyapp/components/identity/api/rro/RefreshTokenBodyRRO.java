/*
 * Body for a token refresh request. grant_type is always "refresh_token", and only the refresh
 * token comes from the caller.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenBodyRRO {
    @Expose
    @SerializedName("grant_type")
    final String grantType;

    @Expose
    @SerializedName("refresh_token")
    final String refreshToken;

    public RefreshTokenBodyRRO(String refreshToken) {
        this.grantType = "refresh_token";
        this.refreshToken = refreshToken;
    }
}
