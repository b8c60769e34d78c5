/*
 * Returns loyalty club settings for a slug as a Single by passing each call to one
 * GetLoyaltyClubSettingsRequest, built at construction from the given Api and CallbackHost. The
 * connectivity checker goes only to the NetworkDataRepository parent.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.repository

import io.reactivex.Single

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.request.GetLoyaltyClubSettingsRequest

class LoyaltyClubSettingsRepository(
    networkController: NetworkConnectivityChecker,
    refreshTokenDelegate: CallbackHost,
    api: Api
): NetworkDataRepository(networkController) {
    /**
     * Built once and reused by every call, so all calls share one Api and CallbackHost.
     */
    private val getLoyaltyClubSettingsRequest: GetLoyaltyClubSettingsRequest = GetLoyaltyClubSettingsRequest(api, refreshTokenDelegate)

    /**
     * preview defaults to true here and is always passed on, so the request's own default never
     * applies through this method.
     */
    fun getLoyaltyClubSettings(slug :String, preview: Boolean = true): Single<NotificationsLoyaltyClubSettingsModel> {
        return getLoyaltyClubSettingsRequest.getLoyaltyClubSettings(slug, preview)
    }
}
