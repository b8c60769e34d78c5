/*
 * Listens to every activity's lifecycle to refresh notifications in the background. Creating an
 * AppCompatActivity builds the component once and injects the repository. Each later resume
 * fetches notifications if more than 30 seconds have passed since the stored last update. When the
 * newest message is later than that update, new notifications are flagged in NotificationPrefs.
 * Pending fetches are cleared whenever any activity is destroyed.
 */
package no.dravanor.loyaltyapp.components.notificationcenter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository
import no.dravanor.loyaltyapp.components.notificationcenter.injection.NotificationCenterHolder
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterComponent
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterScreenComponent
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ActivityModule
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

object NotificationsLifecycleTracker : Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    private val disposables = CompositeDisposable()
    /**
     * Built from the first AppCompatActivity created and reused for every later injection.
     */
    private var appComponent: NotificationCenterComponent? = null

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Resumes that happen before any injection, for example when no AppCompatActivity has been
        // created yet, skip the refresh.
        if (!::notificationsRepository.isInitialized) return
        val lastUpdate = NotificationPrefs.getLastUpdate(activity)
        if (isRefreshDue(lastUpdate)) {
            // lastUpdate is written only after a successful fetch, so a resume that comes before
            // one completes can start another fetch.
            disposables.add(notificationsRepository.getNotifications()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onNewNotificationsLoaded(activity, lastUpdate, it) },
                            { onUpdateError(it) }))
        }
    }

    private fun onNewNotificationsLoaded(activity: Activity,
                                         lastUpdate: Long,
                                         model: NotificationsCollectionModel) {
        // The stored time is updated first, but the comparison below still uses the lastUpdate
        // read at resume time.
        NotificationPrefs.setLastUpdate(activity)
        // Only the first message's creation date is compared. A null or empty list, or a missing
        // date, flags nothing.
        model.messages?.getOrNull(0)?.createdAt?.let {
            if (it.after(Date(lastUpdate))) {
                NotificationPrefs.markNewNotifications(activity)
            }
        }
    }

    private fun onUpdateError(e: Throwable) {
        Timber.e("Notifications update failure with message: %s", e.message)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any activity clears every pending fetch, including fetches started from other
        // activities.
        disposables.clear()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) initComponent(activity)
    }

    private fun initComponent(activity: Activity) {
        if (appComponent == null) {
            appComponent = NotificationCenterScreenComponent.builder()
                    .setComponentHolder(NotificationCenterHolder.getComponent(activity.application))
                    .setDeprecatedModule(ActivityModule(activity as AppCompatActivity))
                    .build()
        }
        // Injection repeats on each AppCompatActivity creation, reusing the same component.
        appComponent?.injectNotificationsFragment(this)
    }

    private fun isRefreshDue(lastUpdate: Long): Boolean {
        // With a lastUpdate of 1000 ms, a refresh is due only once the clock passes 31000 ms.
        return System.currentTimeMillis() > lastUpdate + TimeUnit.SECONDS.toMillis(30)
    }
}
