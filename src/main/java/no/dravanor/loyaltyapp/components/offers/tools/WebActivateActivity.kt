/*
 * A full-screen activity that takes a Uri extra and passes it to linkProcessor. It then either
 * launches the activity built from the result or loads the Uri in the hosted WebViewFragment.
 * onCreate injects dependencies and sets up the window before super.onCreate, then configures the
 * fragment's web client before handling the intent. onNewIntent runs the same handling for later
 * intents. Subscriptions collect in disposables and are cleared in onDestroy. An intent without a
 * Uri just finishes the activity.
 */
package no.dravanor.loyaltyapp.components.offers.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.deeplink.matcher.LinkProcessor
import offers.AppConfig
import offers.LayoutIds
import offers.ResourceIds
import offers.di.OffersInitializer
import offers.di.component.DaggerOffersScreenComponent
import app.di.factory.ActivityModule
import no.dravanor.loyaltyapp.components.core.web.ExternalLinkWebViewClient
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment

class WebActivateActivity : AppCompatActivity() {

    companion object {
        /**
         * createIntent writes the Uri under this key, and handleIntent reads it back from the same
         * key.
         */
        private val EXTRA_URI = "uri"

        fun createIntent(context: Context, uri: Uri) = Intent(context, WebActivateActivity::class.java).apply { putExtra(EXTRA_URI, uri) }
    }

    /**
     * Holds link-processing subscriptions so that onDestroy can drop their callbacks.
     */
    private val disposables = CompositeDisposable()

    private var webViewFragment: WebViewFragment? = null

    @Inject
    lateinit var linkProcessor: LinkProcessor

    @Inject
    lateinit var config: AppConfig

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish first, because config and linkProcessor are read later in
        // onCreate.
        setupInjection()
        // requestWindowFeature has to run before content is set, so this comes before
        // setContentView.
        setupWindow()

        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.layoutWebActivate)

        // This cast throws if the container holds no WebViewFragment, so the field is non-null
        // after this line.
        webViewFragment = supportFragmentManager.findFragmentById(ResourceIds.webViewContainer) as WebViewFragment

        if (config.isDomStorageEnabled()) {
            webViewFragment?.enableDomStorage()
        }
        // The !! cannot fail here because the cast above just produced a non-null fragment.
        webViewFragment?.setWebViewClient(ExternalLinkWebViewClient(webViewFragment!!, this, linkProcessor, null, true))

        handleIntent(intent)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later getIntent calls return this newer one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is forwarded, whatever the requestCode or grant outcome.
        webViewFragment?.grantPendingPermission()
    }

    private fun setupInjection() {
        val applicationComponent = OffersInitializer.instance.getOrCreateComponent(application)

        DaggerOffersScreenComponent
                .builder()
                .offersAppComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectWebActivateActivity(this)
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // Opens the screen the link resolves to, or shows the link in the web view when it can't be resolved.
    private fun handleIntent(intent: Intent) {
        val uri = intent.extras?.get(EXTRA_URI) as? Uri

        if (uri != null) {
            // If processing fails, the Uri falls back to the web view instead of being dropped.
            disposables += linkProcessor.process(uri).subscribeBy(
                    onError = {
                        timber.log.Timber.e(it, "Failed to process link")
                        webViewFragment?.loadFallbackUrl(uri)
                    },
                    onSuccess = {
                        val activityIntent = it.createIntent(this)

                        if (activityIntent == null) {
                            webViewFragment?.loadFallbackUrl(uri)
                        } else {
                            // These flags reuse an existing instance rather than stacking a
                            // duplicate.
                            activityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            // Finishing first removes this screen from the back stack once the
                            // target opens.
                            finish()
                            startActivity(activityIntent)
                        }
                    }
            )
        } else {
            // With no Uri there is nothing to show, so the activity closes.
            finish()
        }
    }
}
