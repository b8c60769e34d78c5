/*
 * Body for setting a new password with a token. Both values are passed through unchanged and
 * serialized under "password" and "token".
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRRO {
    @Expose
    @SerializedName("password")
    final String password;

    @Expose
    @SerializedName("token")
    final String token;

    public ResetPasswordRRO(String password, String token) {
        this.password = password;
        this.token = token;
    }
}
