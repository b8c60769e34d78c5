/*
 * Returns a page of notifications as a Single by passing each call to one GetNotificationsRequest,
 * built at construction. The NetworkConnectivityChecker goes only to the NetworkDataRepository
 * parent.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.repository

import io.reactivex.Single

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.request.GetNotificationsRequest

class NotificationsRepository(
    networkController: NetworkConnectivityChecker,
    refreshTokenDelegate: CallbackHost,
    api: Api
): NetworkDataRepository(networkController) {
    private val getNotificationsRequest: GetNotificationsRequest = GetNotificationsRequest(api, refreshTokenDelegate)

    /**
     * Defaults ask for page 1 with 10 per page. Both values are always passed on, so the request's
     * defaults apply only to callers that use it directly.
     */
    fun getNotifications(page: Int = 1, perPage: Int = 10): Single<NotificationsCollectionModel> {
        return getNotificationsRequest.getNotifications(page, perPage)
    }
}
