/*
 * Pages through notifications for the notifications view. loadNotifications first fetches loyalty
 * club settings to learn the messages limit, then starts paging through refresh whether that fetch
 * succeeds or fails. Each refresh requests the next page of 10, trimmed so the total never exceeds
 * the limit. Paging stops once the server reports the last page or the limit is reached. Each
 * loaded page is handed to the view, and the first page also reports its newest date as the last
 * update.
 */
package no.dravanor.loyaltyapp.components.notificationcenter

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.mvp.base.BasePresenter
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository

internal class NotificationsPresenter(
        private val notificationCenterRepository: NotificationsRepository,
        private val loyaltyClubSettingsRepository: LoyaltyClubSettingsRepository,
        private val config: NotificationConfig
) : BasePresenter<NotificationsView>(), NotificationCenterPresenter {

    /**
     * Counts from 1 and holds the last requested page. It rises before each request and falls back
     * on failure, so the next refresh retries the same page.
     */
    private var pageIndex = 0
    private var lastPageReached = false
    /**
     * Stays null until settings load, and stays null if they fail; null and 0 both mean no limit.
     */
    private var messagesLimit: Int? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: NotificationsView) {
        super.attachView(view)
    }

    private fun onNotificationsLoaded(model: NotificationsCollectionModel) {
        val notifications: List<NotificationModel>? = model.messages
        if (isViewAttached() && notifications != null) {
            currentView()?.showNotifications(notifications)
        }

        // Only the first page reports its newest message date to the view.
        if (pageIndex == 1) {
            notifications?.takeUnless { it.isEmpty() }?.let {
                it[0]?.createdAt?.let { date ->
                    currentView()?.onLastUpdate(date.time)
                }
            }
        }

        // Once set, lastPageReached makes every later refresh return at once.
        if (model.paginationInfo.isLastPage) {
            lastPageReached = true
        }

        currentView()?.hideLoading()
    }

    private fun onNotificationsError(e: Throwable) {
        Log.d(this::class.simpleName, "An error occurs when fetching notifications.")
        pageIndex--
        currentView()?.hideLoading()
    }

    override fun loadNotifications() {
        // doFinally runs after success or error, so paging starts even when the settings cannot be
        // loaded.
        disposables.add(loyaltyClubSettingsRepository.getLoyaltyClubSettings(config.apiLoyaltyClub)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onFetchFinished() }
                .subscribe(
                        { model -> onSettingsLoaded(model) },
                        { error -> onSettingsError(error) }
                ))
    }

    private fun onSettingsError(e: Throwable) {}

    private fun onSettingsLoaded(model: NotificationsLoyaltyClubSettingsModel) {
        messagesLimit = model.notificationsMobileSettingsModel.messagesLimit
    }

    private fun onFetchFinished() {
        refresh()
    }

    override fun refresh() {
        if (lastPageReached) return

        currentView()?.showLoading()

        pageIndex++

        val pageSize = 10
        val limit = messagesLimit

        var defaultSize = pageSize
         if (limit != null) {
            // With limit 25, pages 1 and 2 pass (25 >= 10 and 25 >= 20). Page 3 fails (25 < 30),
            // so it asks for 25 % 10 = 5 items and stops paging.
            if (limit == 0 || limit >= (pageIndex * pageSize)) {
                defaultSize = pageSize
            } else {
                // The limit ends within this page: load only the remainder.
                defaultSize = (limit % pageSize)
                lastPageReached = true
                // A limit that is a multiple of 10 ends exactly on a page boundary: limit 20 at
                // page 3 gives 0, so nothing is requested and the spinner is hidden.
                if (defaultSize == 0) {
                    currentView()?.hideLoading()
                    return
                }
            }
        }

        disposables.add(notificationCenterRepository.getNotifications(pageIndex, defaultSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { model -> onNotificationsLoaded(model) },
                        { error -> onNotificationsError(error) }
                ))
    }
}
