/*
 * Request body nesting the params, e.g. {"link_params":{"offer_id":5}}.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import com.google.gson.annotations.SerializedName

data class LinkRequestRRO(
    @SerializedName("link_params") val linkParams: LinkRequestParamsRRO
)
