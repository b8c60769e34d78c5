/*
 * Wraps the interest list in a new properties map, so the body takes the shape
 * {"properties":{"interests":[...]}}.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberInterestsRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    public static UpdateMemberInterestsRRO ForInterests(ProfileInterests interests) {
        UpdateMemberInterestsRRO body = new UpdateMemberInterestsRRO();
        body.properties = new HashMap<>();
        // Puts in the very list held by interests, not a copy; a null interests argument throws
        // here.
        body.properties.put("interests", interests.getInterests());
        return body;
    }
}
