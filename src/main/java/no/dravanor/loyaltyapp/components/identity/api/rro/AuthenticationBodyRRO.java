/*
 * Holds the JSON body for a password-grant token request, which Gson writes under the snake_case
 * keys given in each @SerializedName.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationBodyRRO {
    /**
     * Candidate values for the identifierType constructor argument, sent as identifier_type next
     * to the identifier itself.
     */
    public static String IDENTIFIER_EMAIL = "email";
    public static String IDENTIFIER_MSISDN = "msisdn";
    public static String IDENTIFIER_ID = "id";

    @Expose
    @SerializedName("grant_type")
    final String grantType;
    @Expose
    @SerializedName("identifier")
    final String identifier;
    @Expose
    @SerializedName("password")
    final String password;
    @Expose
    @SerializedName("identifier_type")
    final String identifierType;

    public AuthenticationBodyRRO(String identifier, String password, String identifierType) {
        // Every instance gets grant_type "password"; only the other three fields come from the
        // caller.
        this.grantType = "password";
        this.identifier = identifier;
        this.password = password;
        this.identifierType = identifierType;
    }
}
