/*
 * Wraps the Api call for one notifications page and composes it with ApiRequest's
 * commonTransformer. The CallbackHost is handed only to the parent.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.request

import io.reactivex.Single

import app.common.api.ApiRequest

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel

class GetNotificationsRequest(
    private val api: Api,
    refreshTokenDelegate: CallbackHost
) : ApiRequest<NotificationsCollectionModel>(refreshTokenDelegate) {

    fun getNotifications(page: Int = 1, perPage: Int = 10): Single<NotificationsCollectionModel> {
        // page and perPage reach the Api unchanged, with no range check on either.
        return api
            .getNotifications(page ,perPage)
            .compose(commonTransformer())
    }
}
