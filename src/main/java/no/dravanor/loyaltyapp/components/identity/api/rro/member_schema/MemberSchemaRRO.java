/*
 * Gson model of the member schema: the profile properties, the required names, the consents and
 * the two display orders. Callers read every part through getters, and setConsents lets the
 * consents map be replaced after parsing.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class MemberSchemaRRO {
    @Expose
    @SerializedName("properties")
    ProfileProperties profileProperties;
    @Expose
    @SerializedName("required")
    List<String> required;
    /**
     * The LinkedHashMap keeps the consents in the order the JSON lists them, and its values stay
     * untyped objects.
     */
    @Expose
    @SerializedName("consents")
    LinkedHashMap<String, Object> consents;
    @Expose
    @SerializedName("items_order")
    FormItemsOrder itemsOrder;
    @Expose
    @SerializedName("consents_order")
    List<String> consentsOrder;

    public ProfileProperties getProfileProperties() {
        return profileProperties;
    }

    public List<String> getRequired() {
        return required;
    }

    public LinkedHashMap<String, Object> getConsents() {
        return consents;
    }

    public void setConsents(LinkedHashMap<String, Object> consents) {
        this.consents = consents;
    }

    public List<String> getConsentsOrder() {
        return consentsOrder;
    }

    public FormItemsOrder getItemsOrder() {
        return itemsOrder;
    }
}
