/*
 * Wraps the single TermsRRO found under the "community_terms_translation" key of a response.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTermsTranslationsRRO {
    @Expose
    @SerializedName("community_terms_translation")
    public TermsRRO terms;
}
