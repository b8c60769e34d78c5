/*
 * Shows the details of one notification. onCreate injects dependencies, builds the toolbar and
 * layout, and passes the notification from the intent extras to the presenter, which calls back
 * into the show methods. The link button runs its URI through the link processor. It starts the
 * in-app intent if one is returned; otherwise it opens the URI externally, with the in-app link
 * handler switched off around that call. Link subscriptions are collected and disposed in
 * onDestroy.
 */
package no.dravanor.loyaltyapp.components.notificationcenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import app.deeplink.matcher.LinkProcessor
import app.mvp.base.BaseActivity
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel
import no.dravanor.loyaltyapp.components.notificationcenter.injection.NotificationCenterHolder
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterComponent
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterScreenComponent
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ActivityModule
import com.zenronix.loyaltyapp.app.R
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class NotificationCenterDetailsActivity : BaseActivity(), NotificationDetailsView {

    @Inject
    lateinit var config: NotificationConfig

    @Inject
    lateinit var linkProcessor: LinkProcessor

    private var notificationComponent: NotificationCenterComponent? = null
    private val disposables = CompositeDisposable()

    /**
     * Builds the component once and injects config and linkProcessor. It runs before
     * super.onCreate so those fields exist early, and providePresenter fails on its !! if this has
     * not run.
     */
    private fun initComponent() {
        if (notificationComponent == null) {
            notificationComponent = NotificationCenterScreenComponent.builder()
                    .setComponentHolder(NotificationCenterHolder.getComponent(application))
                    .setDeprecatedModule(ActivityModule(this))
                    .build()
        }
        notificationComponent?.injectDetailsActivity(this)
    }

    override fun showContent(content: String?) {
        findViewById<TextView>(R.id.content).text = content
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors act on views this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * A null date leaves the date text as it is; otherwise the date is shown in medium date and
     * time style for the default locale.
     */
    override fun showDate(date: Date?) {
        if (date != null) {
            val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.MEDIUM)
            findViewById<TextView>(R.id.date).text = dateFormat.format(date)
        }
    }

    /**
     * The button is hidden first and shown only at the end, so a null or empty link leaves it
     * hidden.
     */
    override fun showUrl(linkString: String?) {
        findViewById<ImageButton>(R.id.button_back).visibility = View.GONE

        if (linkString.isNullOrEmpty()) {
            return
        }

        // The link is parsed again on each click, and every click adds a new subscription.
        findViewById<ImageButton>(R.id.button_back).setOnClickListener {
            val link = Uri.parse(linkString)

            disposables += linkProcessor.process(link)
                    .subscribeBy(onError = { Timber.e(it, "Error while processing Uri") }, onSuccess = { action ->
                        val activityIntent = action.createIntent(this)
                        if (activityIntent != null) {
                            // An in-app intent takes over, so this screen closes.
                            startActivity(activityIntent)
                            finish()
                        } else {
                            // Keep the link handler from catching the link while it is opened externally.
                            disableLinkHandler()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkString))

                            // If no app can open the URI, the exception is swallowed and the
                            // screen stays open. In both cases the handler is re-enabled as soon
                            // as startActivity returns.
                            try {
                                startActivity(intent)
                                finish()
                            } catch (ignored: Exception) {
                            }
                            enableLinkHandler()
                        }
                    })
        }

        findViewById<ImageButton>(R.id.button_back).visibility = View.VISIBLE
    }

    override fun showType(type: String) {
        findViewById<TextView>(R.id.type).text = type
        // The type label shows only when more than one notification type is configured.
        findViewById<TextView>(R.id.type).visibility = if (config.notificationTypes.size > 1) {
            View.VISIBLE
        } else View.GONE
    }

    private fun disableLinkHandler() {
        val manager = packageManager
        val componentName = linkHandlerComponent

        // DONT_KILL_APP keeps the app process alive while the component state changes.
        manager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)
    }

    private fun enableLinkHandler() {
        val manager = packageManager
        val componentName = linkHandlerComponent

        manager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
    }

    /**
     * Names the handler activity with a class-name string, so renaming that class also requires
     * changing this string.
     */
    private val linkHandlerComponent: ComponentName
        get() = ComponentName(packageName,
                "no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity")

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)

        overridePendingTransition(ThemeAttributes.enterAnim, ThemeAttributes.resumeExitAnim)

        ActivityConfigurator.configure(this, config)
        setContentView(R.layout.activity_notification_details)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as? Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This cast throws if the base class returns a presenter of another type.
        val presenter = this.presenter as NotificationDetailsPresenter

        // A missing extra or one of another type throws here, because the cast target is not
        // nullable.
        val notification = intent.extras?.get("extra_notification") as NotificationModel
        presenter.showNotification(notification)
    }

    override fun onDestroy() {
        // Disposing drops any link processing still in flight, so its callbacks do not start
        // activities from a destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume.
        supportActionBar?.title = getString(R.string.notification_details_title)
    }

    override fun showTitle(title: String?) {
        findViewById<TextView>(R.id.title).text = title
    }

    override fun providePresenter(): NotificationDetailsPresenter {
        return notificationComponent!!.getEvents()
    }
}
