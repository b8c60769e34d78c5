/*
 * Hosts the parking screens: the activity injects its dependencies, attaches itself to the
 * presenter, sets the layout, toolbar and locale, and on a fresh start places the car list
 * fragment, passing on any "next_screen" extra. The presenter calls back through the ParkingView
 * methods, and showEvent sends each notification as a broadcast limited to this package. A
 * receiver, built with this activity, is registered only between onResume and onPause. Menu items
 * go to the info handler, the settings handler, the navigation delegate and the superclass, in
 * that order. On destroy, the presenter session and ParkingInstanceHolder are cleared.
 */
package no.zenronix.loyaltyapp.components.parking

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.util.navigation.NavigationDelegate
import app.common.AppSettings
import no.zenronix.loyaltyapp.components.parking.carlist.CarListFragment
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment
import no.zenronix.loyaltyapp.components.parking.view.notification.NotificationListener
import no.zenronix.loyaltyapp.components.parking.view.notification.NotificationReceiver
import no.zenronix.loyaltyapp.components.parking.view.notification.ParkingNotificationCustomRecyclerView

class ParkingActivity : AppCompatActivity(), ParkingView, ParkingActionListener, NotificationListener {
    lateinit var parkingPresenter: ParkingPresenter
    lateinit var navigationDelegate: NavigationDelegate
    lateinit var config: LoyaltyConfig
    lateinit var rightOptionsMenuHandler: AppSettings

    private val notificationReceiver = NotificationReceiver(this)
    private val notificationFilter = IntentFilter("no.zenronix.loyaltyapp.components.parking.notification_filter")
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the
        // superclass's creation work, such as restoring fragments, can reach them; reading one
        // earlier throws UninitializedPropertyAccessException.
        initComponent()
        super.onCreate(savedInstanceState)
        parkingPresenter.attachView(this)

        navigationDelegate.setContentLayout(ParkingLayouts.activityParking)
        this.navigationDelegate.setupToolbar(ParkingViewIds.toolbar)
        ContextExtensionsKt.applyLocale(this@ParkingActivity, config)

        val carListFragment: Fragment = CarListFragment()
        val extras = intent.extras
        // Arguments are set only when the intent has extras; "next_screen" is copied even when
        // that key is missing, in which case a null string is stored.
        extras?.let {
            carListFragment.apply {
                arguments = Bundle().also { savedBundle ->
                    val nextScreenId = extras.getString("next_screen")
                    savedBundle.putString("next_screen", nextScreenId)
                }
            }
        }

        // On recreation the fragment manager restores its own fragments, so replacing only on a
        // fresh start keeps the restored fragment and its state.
        if (savedInstanceState == null) this.supportFragmentManager.beginTransaction().run {
            replace(ParkingViewIds.fragmentContainer, carListFragment, "parking_main_fragment")
            commit()
        }

        parkingPresenter.loadCarColors()
        parkingPresenter.loadCarConfiguration()
        parkingPresenter.loadTranslations()

        supportActionBar?.setTitle(ParkingStrings.parkingTitle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ParkingLayoutIds.parkingMenu, menu)
        return rightOptionsMenuHandler.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onDestroy() {
        parkingPresenter.clearSession()
        ParkingInstanceHolder.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The || chain short-circuits, so the first handler that returns true consumes the item
        // and the later ones are not asked.
        return handleInfoItem(item) || this.rightOptionsMenuHandler.onOptionsItemSelected(item, this) || this.navigationDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(notificationReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.navigationDelegate.onResume()
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        registerReceiver(notificationReceiver, notificationFilter, RECEIVER_NOT_EXPORTED)
        parkingPresenter.flushCarsToView()
    }

    /**
     * If the notification view is not found, the safe calls skip showing the notification.
     */
    override fun onNotificationSelected(notification: ParkingNotification) {
        (findCachedView<View>(ParkingViewIds.notificationView) as ParkingNotificationCustomRecyclerView?)?.showNotification(notification)
    }

    override fun onActionFinished() {
        // With no focused view there is no window token to use, so the keyboard is left alone.
        val view = currentFocus
        view?.let {
            val inputMethodManager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun initComponent() {
        // Built once per activity instance and reused if initComponent runs again; injection
        // itself happens on every call.
        if (component == null) {
            component = DaggerParkingInjector.builder()
                    .parkingComponent(ParkingComponentHolder.INSTANCE.getComponent(application))
                    .activityHolder(ActivityHolder(this))
                    .build()
        }
        component?.injectActivity(this)
    }

    private fun handleInfoItem(item: MenuItem): Boolean {
        if (item.itemId != ParkingViewIds.infoMenuItem) {
            return false
        }
        this.supportFragmentManager.beginTransaction().run {
            setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
            replace(ParkingViewIds.fragmentContainer, InfoFragment(), "info_fragment")
            addToBackStack(null)
            commit()
        }
        return true
    }

    private var component: ParkingInjector? = null

    private fun broadcastNotification(notification: ParkingNotification) {
        Intent().apply {
            action = "no.zenronix.loyaltyapp.components.parking.notification_filter"
            setPackage(packageName)
            putExtra("PARKING_NOTIFICATION_DATA_INTENT_KEY", notification)
            // Inside apply, sendBroadcast resolves to the activity's method and receives this
            // Intent.
            sendBroadcast(this)
        }
    }

    override fun showEvent(notification: ParkingNotification) {
        broadcastNotification(notification)
    }

    override fun attachBaseContext(newBase: android.content.Context) {
        // Wrapping the base context lets view inflation in this activity pass through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase))
    }

    /** Looks a view up once and keeps it for later calls. */
    @Suppress("UNCHECKED_CAST")
    private fun <T: View> findCachedView(resId: Int): T? {
        // A missing view returns null from the whole method before getOrPut stores anything, so
        // later calls try findViewById again. The cast is unchecked, so a wrong T fails only where
        // the caller uses the result.
        return viewCache.getOrPut(resId) {
            findViewById(resId) ?: return null
        } as T
    }
}
