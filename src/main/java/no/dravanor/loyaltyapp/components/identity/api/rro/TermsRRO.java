/*
 * One translated terms record parsed from JSON: the "terms" key is read into termsHtml, next to
 * its id, community id and language.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsRRO {

    @Expose
    @SerializedName("community_id")
    public int communityId;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("terms")
    public String termsHtml;

}
