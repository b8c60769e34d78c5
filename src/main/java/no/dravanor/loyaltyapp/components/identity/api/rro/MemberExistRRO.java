/*
 * Reads the server's answer on whether a member exists and offers combined checks over its three
 * flags. Any key missing from the JSON leaves its flag false.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberExistRRO {
    @Expose
    @SerializedName("exists")
    boolean exist;
    @Expose
    @SerializedName("has_password")
    boolean hasPassword;
    @Expose
    @SerializedName("can_login")
    boolean canLogin;

    public boolean exist() {
        return exist;
    }

    public boolean existAndCanLogin() {
        return exist && canLogin;
    }

    /**
     * True for a member who has no password set, e.g. exists=true with has_password=false.
     */
    public boolean existWithoutPassword() { return exist && !hasPassword; }
}
