/*
 * Builds bodies that update a member's properties and consents, along with a validate_partially
 * flag. The three factories differ only in how they set that flag and whether they include
 * consents.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberBodyRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;

    @Expose
    @SerializedName("validate_partially")
    public Boolean validatePartially = false;

    /**
     * validate_partially is true exactly when profile is null. E.g. a consents-only call with a
     * null profile sends null properties and validate_partially true.
     */
    public static UpdateMemberBodyRRO ForProfile(ProfilePersonalDetails profile, HashMap<String, Object> consents) {
        UpdateMemberBodyRRO body = new UpdateMemberBodyRRO();
        body.properties = profile != null ? profile.getProperties() : null;
        body.validatePartially = profile == null;
        body.consents = consents == null ? null : consents;
        return body;
    }

    /**
     * Leaves consents null and validate_partially at its default of false.
     */
    public static UpdateMemberBodyRRO ForProfile(ProfilePersonalDetails profile) {
        UpdateMemberBodyRRO body = new UpdateMemberBodyRRO();
        body.properties = profile != null ? profile.getProperties() : null;
        return body;
    }

    /**
     * Sets validate_partially to true whether or not a profile is given.
     */
    public static UpdateMemberBodyRRO ForProfilePartially(ProfilePersonalDetails profile) {
        UpdateMemberBodyRRO body = new UpdateMemberBodyRRO();
        body.properties = profile != null ? profile.getProperties() : null;
        body.validatePartially = true;
        return body;
    }
}
