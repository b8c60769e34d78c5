/*
 * Optional context for an offer event: collection ids, tags, shops and a search string.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class OfferEventContextRRO(
    val collections_ids: List<Int>?,
    val tags: List<String>?,
    val shops: List<String>?,
    val search_string: String?
)
