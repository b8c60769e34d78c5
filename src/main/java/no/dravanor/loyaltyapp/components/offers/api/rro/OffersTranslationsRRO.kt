/*
 * A plain data holder carrying a string-to-string map named tags.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import java.util.HashMap

data class OffersTranslationsRRO(
    val tags: HashMap<String, String>
)
