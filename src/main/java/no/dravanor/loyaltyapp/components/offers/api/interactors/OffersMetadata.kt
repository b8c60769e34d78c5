/*
 * Holds offers metadata together with its translations as one immutable value, with data-class
 * equality and copy.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors

import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersTranslationsRRO

data class OffersMetadata(val metadata: OffersMetaDataRRO,
                          val translations: OffersTranslationsRRO)
