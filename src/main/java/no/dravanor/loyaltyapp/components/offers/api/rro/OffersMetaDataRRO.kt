/*
 * Groups tag and shop name lists, offer collections and an integer activated_seconds_time.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class OffersMetaDataRRO (
        val tags: List<String>,
        val shops: List<String>,
        val collections: List<OffersCollectionRRO>,
        val activated_seconds_time : Int
)
