/*
 * Wraps the Api call for loyalty club settings in a Single composed with the commonTransformer
 * inherited from ApiRequest, which receives the CallbackHost.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.request

import io.reactivex.Single

import app.common.api.ApiRequest

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel

class GetLoyaltyClubSettingsRequest(
    private val api: Api,
    refreshTokenDelegate: CallbackHost
) : ApiRequest<NotificationsLoyaltyClubSettingsModel>(refreshTokenDelegate) {

    fun getLoyaltyClubSettings(slug: String, preview: Boolean = true): Single<NotificationsLoyaltyClubSettingsModel> {
        // compose applies the transformer to the raw Api Single, so callers get the transformed
        // stream and not the bare call.
        return api
            .getLoyaltyClubSettings(slug, preview)
            .compose(commonTransformer())
    }
}
