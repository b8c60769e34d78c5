/*
 * Fetches one page of membership status off the main thread and reports the result on the main
 * thread through a GetStatusCallback. A 460 response does not fail at once. Instead, a callback is
 * registered with the token-refresh host, and when that host reports success the same page is
 * requested again.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import java.util.concurrent.TimeUnit
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager
import rx.android.schedulers.AndroidSchedulers
import retrofit2.HttpException

class GetStatusInteractor(private val apiManager: RewardsApiManager, private val refreshTokenDelegate: CallbackHost) {
    companion object {
        /**
         * Fixed number of items asked for on each page.
         */
        val PAGE_SIZE = 10
    }
    /**
     * delay defaults to 0 ms, and the retry after a token refresh uses that default.
     */
    fun getStatus(page: Int, callback: GetStatusCallback, delay: Long = 0L) {
        apiManager.getStatus(page, PAGE_SIZE)
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status -> callback.onSuccess(status) },
                { error -> handleError(page, error, callback) }
            )
    }
    private fun handleError(page: Int, error: Throwable, callback: GetStatusCallback) {
        when {
            // 460: the member is not authorized, the token has to be refreshed
            error is HttpException && error.code() == 460 ->
                onMemberNotAuthorized(page, callback)
            else -> callback.onFailure()
        }
    }
    /**
     * Nothing is retried until the refresh host calls back. Its error ends in onFailure and its
     * tokenExpired ends in onTokenExpired.
     */
    private fun onMemberNotAuthorized(page: Int, callback: GetStatusCallback) {
        refreshTokenDelegate.setCallback(object : CallbackHost.Callback2 {
            override fun success() {
                getStatus(page, callback)
            }
            override fun error(e: Throwable) {
                callback.onFailure()
            }
            override fun tokenExpired() {
                callback.onTokenExpired()
            }
        })
    }
}
