/*
 * Represents a member record parsed from JSON: member and person ids, SMS and email verification
 * statuses, and nested profile and consents objects. The nested objects are filled by the
 * UserProfileRRO and UserConsentsRRO adapters when those are registered.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRRO {
    @Expose
    @SerializedName("id")
    private int memberId;

    @Expose
    @SerializedName("person_id")
    private int personId;

    @Expose
    @SerializedName("sms_status")
    private String smsStatus;

    @Expose
    @SerializedName("email_status")
    private String emailStatus;

    @Expose
    @SerializedName("properties")
    private final UserProfileRRO properties;

    @Expose
    @SerializedName("consents")
    private final UserConsentsRRO consents;

    /**
     * memberId, personId and both statuses are set only by Gson, so an instance built here has
     * them at 0 or null.
     */
    public UserRRO(UserProfileRRO properties, UserConsentsRRO consents) {
        this.properties = properties;
        this.consents = consents;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPersonId() {
        return personId;
    }

    public UserProfileRRO getProfile() {
        return properties;
    }

    public UserConsentsRRO getConsents() {
        return consents;
    }

    /**
     * Case-insensitive, so "Verified" and "VERIFIED" both count. This needs email_status to have
     * been present in the parsed JSON, because a null status throws NullPointerException.
     */
    public boolean hasVerifiedEmail() {
        return emailStatus.equalsIgnoreCase("verified");
    }

    /**
     * Same rule for sms_status: a case-insensitive "verified" match, which needs the status to be
     * non-null.
     */
    public boolean hasVerifiedMsisdn() {
        return smsStatus.equalsIgnoreCase("verified");
    }
}
