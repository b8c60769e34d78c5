/*
 * Builds the JSON body for creating a member, either by email or by phone number. Both factories
 * put the login identifier into the caller's personal details map and use that same map, along
 * with the consents, as the body's properties.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class CreateMemberBodyRRO {
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("registration_password")
    public String registrationPassword;
    @Expose
    @SerializedName("send_unsubscribe_message")
    public boolean sendUnsubscribeMessage;
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;
    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;

    /**
     * Writes the lowercased email into the caller's ProfilePersonalDetails before taking its map,
     * so the passed details object is changed too and the body shares that same map. The password
     * goes to "password", and acceptTerms must be non-null because it is unboxed into
     * send_unsubscribe_message.
     */
    public static CreateMemberBodyRRO ByEmail(String email, String password, ProfilePersonalDetails properties, Boolean acceptTerms, HashMap<String, Object> consents) {
        CreateMemberBodyRRO body = new CreateMemberBodyRRO();
        properties.addProperty("email", email.toLowerCase());
        body.consents = consents;
        body.properties = properties.getProperties();
        body.password = password;
        body.sendUnsubscribeMessage = acceptTerms;
        return body;
    }

    /**
     * Same shape as ByEmail, but the number from LoginCredentials goes under "msisdn" and the
     * password goes to registration_password, leaving "password" null.
     */
    public static CreateMemberBodyRRO ByMsisdn(LoginCredentials msisdn, String password, ProfilePersonalDetails properties, Boolean acceptTerms, HashMap<String, Object> consents) {
        CreateMemberBodyRRO body = new CreateMemberBodyRRO();
        properties.addProperty("msisdn", msisdn.getMsisdn());
        body.properties = properties.getProperties();
        body.consents = consents;
        body.registrationPassword = password;
        body.sendUnsubscribeMessage = acceptTerms;
        return body;
    }
}
