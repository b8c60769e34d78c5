/*
 * Redeems an offer, or the carbon offer, through OffersApiManager by wrapping an optional PIN in
 * UseOfferRRO. Each response goes through commonTransformer and is then mapped to its usage field.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors

import app.common.api.BaseInteractor
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferResponseRRO

class UseOfferInteractor constructor(
    private val apiManager: OffersApiManager,
    refreshTokenDelegate: CallbackHost): BaseInteractor<UseOfferResponseRRO>(refreshTokenDelegate) {
    fun useOffer(offerId: Int, currentPin:String? = null) =
        apiManager.useOffer(
            id = offerId,
            useOffer = UseOfferRRO(authorization_token = currentPin)).compose(commonTransformer())
        .map { it.usage }

    /**
     * No offer id is sent here, and currentPin is passed as UseOfferRRO's first constructor
     * argument.
     */
    fun useCarbonOffer(currentPin: String? = null) =
        apiManager.useCarbonOffer(UseOfferRRO(currentPin)).compose(commonTransformer())
            .map { it.usage }
}
