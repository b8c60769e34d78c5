/*
 * Request body part that Gson serializes as {"offer_id": offerId}.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import com.google.gson.annotations.SerializedName

data class LinkRequestParamsRRO(@SerializedName("offer_id") val offerId: Int)
