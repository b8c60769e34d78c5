/*
 * Base activity that shows a subclass-supplied URL in a WebViewFragment. onCreate takes its
 * dependencies from the application's WebConfig, sets up navigation, finds the fragment, installs
 * a WebViewClient, records the screen, turns on optional fragment features, applies any configured
 * locale and loads the page. onNewIntent repeats the client, tracking and loading steps. loadPage
 * either loads directly or clears cookies and waits for a token refresh callback, then sends
 * Bearer and msisdn headers.
 */
package no.dravanor.loyaltyapp.components.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.analytics.api.WebpageTrackerApi
import app.ui.util.LocaleUtils
import app.ui.util.navigation.NavigationDelegate
import app.common.AppSettings
import app.common.LifecycleDelegate
import no.dravanor.loyaltyapp.components.core.web.ExternalLinkWebViewClient
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost as RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.session.SessionController as SessionProvider

abstract class BaseWebActivity : AppCompatActivity() {

    lateinit var rightOptionsMenuHandler: AppSettings
    /**
     * Both getUrl and getExtraHeaders are called again on every load, so their values may change
     * between loads.
     */
    abstract fun getUrl(): String
    abstract fun getAnalyticsScreenName(): String
    abstract fun getExtraHeaders(): Map<String, String>?
    private val lifecycleDelegate = LifecycleDelegate(this)

    private lateinit var config: WebConfig
    private lateinit var navigationDelegate: NavigationDelegate
    private lateinit var analytics: WebpageTrackerApi
    private lateinit var webViewFragment: WebViewFragment
    private var sessionProvider: SessionProvider? = null
    private var refreshTokenDelegate: RefreshTokenDelegate? = null

    protected open fun useCustomErrorPage(): Boolean {
        return false
    }

    protected open fun useSwipeRefresh(): Boolean {
        return false
    }

    protected open fun useLoadingIndicator(): Boolean {
        return false
    }

    protected open fun useCustomWebClient(): Boolean {
        return false
    }

    protected open fun requiresAuthorization(): Boolean {
        return false
    }

    /**
     * A new client is built on each call, so it must run after onCreate has set config and
     * webViewFragment.
     */
    fun createWebViewClient(): WebViewClient {
        return ExternalLinkWebViewClient(
            webViewFragment,
            this,
            config.linkProcessor,
            null,
            useCustomWebClient()
        )
    }

    /**
     * The base context is wrapped by ViewPump before the activity uses it, so view inflation goes
     * through that wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase))
    }

    override fun finish() {
        super.finish()
        lifecycleDelegate.onFinish()
    }

    /**
     * Only request code 1 is forwarded to the fragment's chooser handling; any other code is
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 ->
                webViewFragment.onChooserResult(resultCode, requestCode, data)
        }
    }

    /**
     * Back first steps through the web view's history and leaves the activity only when no earlier
     * page remains.
     */
    override fun onBackPressed() {
        if (webViewFragment.canGoBack()) {
            webViewFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be a WebApplication, otherwise this cast throws ClassCastException.
        val dependencies = application as WebApplication
        this.config = dependencies.webConfig
        this.navigationDelegate = this.config.mainNavigationActivityDelegateFactory.getDelegate(this).apply {
            setContentLayout(WebLayouts.webActivityLayout)
            setNavigationId(WebViewIds.navigationId)
        }
        this.analytics = this.config.analytics
        this.sessionProvider = this.config.sessionProvider
        this.refreshTokenDelegate = this.config.refreshTokenDelegate
        // The content layout set above must already contain a WebViewFragment in this container;
        // if none is found, the cast throws.
        this.webViewFragment = supportFragmentManager.findFragmentById(WebViewIds.fragmentContainerId) as WebViewFragment
        this.webViewFragment.setLinkHandler(this.config.linkProcessor)

        // The client is installed before loadPage so that the first load already goes through it.
        this.setWebViewClient()
        this.trackScreen()

        // Each open flag defaults to false and, when overridden, turns on one fragment feature
        // before the page loads.
        if (this.useLoadingIndicator()) {
            this.webViewFragment.enableDomStorage()
        }
        if (this.useCustomErrorPage()) {
            this.webViewFragment.enableMediaAutoplay()
        }
        if (this.useCustomWebClient()) {
            this.webViewFragment.keepLinksInWebView()
        }
        if (this.useSwipeRefresh()) {
            this.webViewFragment.enableFileAccess()
        }

        this.config.locale?.apply {
            LocaleUtils.setAppLocale(application, this)
        }

        this.loadPage()
    }

    private fun setWebViewClient() {
        webViewFragment.setWebViewClient(createWebViewClient())
    }

    /**
     * A null header map selects loadFallbackUrl, while any non-null map, even an empty one, goes
     * to loadUrl with those headers.
     */
    private fun loadWebPage() {
        val extraHeaders = this.getExtraHeaders()
        if (extraHeaders == null) {
            webViewFragment.loadFallbackUrl(Uri.parse(this.getUrl()))
        } else {
            webViewFragment.loadUrl(Uri.parse(this.getUrl()), extraHeaders)
        }
    }

    private fun loadPage() {
        if (requiresAuthorization()) {
            loadWithAuthTokens()
        } else {
            loadWithoutToken()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return rightOptionsMenuHandler.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun trackScreen() {
        this.analytics.trackScreen(this.getAnalyticsScreenName())
    }

    override fun onDestroy() {
        super.onDestroy()
        this.analytics.flush()
    }

    /**
     * The loading indicator is shown before loading starts, and no cookies are cleared on this
     * path.
     */
    private fun loadWithoutToken() {
        webViewFragment.showLoading()
        loadWebPage()
    }

    /**
     * Throws IllegalStateException when either dependency is missing. Cookies are cleared first.
     * Without a session the page loads without tokens. With a session the page loads only after
     * the refresh callback reports success; expiry or an error shows the offline state instead.
     */
    private fun loadWithAuthTokens() {
        val sessionProvider = sessionProvider
        val refreshTokenDelegate = refreshTokenDelegate
        if (sessionProvider == null || refreshTokenDelegate == null) {
            throw IllegalStateException("SessionProvider and RefreshTokenDelegate cannot be null to send authorization tokens")
        }
        webViewFragment.clearCookies { }
        webViewFragment.showLoading()
        sessionProvider.session ?: return loadWebPage()
        refreshTokenDelegate.setCallback(object : RefreshTokenDelegate.Callback2 {
            override fun tokenExpired() {
                webViewFragment.showOffline()
            }

            override fun error(e: Throwable) {
                webViewFragment.showOffline()
            }

            override fun success() {
                // Headers are built from the session read at success time, not from the one
                // checked before the callback was set. For token "abc" the header is "Bearer abc".
                // Subclass headers are added last, so a subclass "Authorization" key replaces the
                // bearer value.
                val extraHeaders: MutableMap<String, String> = HashMap()
                val updatedSession = this@BaseWebActivity.sessionProvider?.session
                updatedSession?.apply {
                    // msisdn is sent only when the session has credentials.
                    this.credentials?.apply {
                        extraHeaders["msisdn"] = this.msisdn
                    }

                    extraHeaders["Authorization"] = "Bearer ${this.token}"
                }

                this@BaseWebActivity.getExtraHeaders()?.apply { extraHeaders.putAll(this) }

                webViewFragment.loadUrl(Uri.parse(this@BaseWebActivity.getUrl()), extraHeaders)
            }
        })
    }

    /**
     * The setup is re-run for the new intent, but the locale is applied after loadPage here, while
     * onCreate applies it before loading.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleDelegate.onNewIntent(intent)

        this.setWebViewClient()
        this.trackScreen()
        this.loadPage()

        this.config.locale?.apply {
            LocaleUtils.setAppLocale(application, this)
        }
    }

    /**
     * The handlers are asked in order, and the first one that returns true stops the chain.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return rightOptionsMenuHandler.onOptionsItemSelected(item, this) ||
            navigationDelegate.onOptionsItemSelected(item) ||
            super.onOptionsItemSelected(item)
    }

    /**
     * The fragment's pending permission is granted on every result, whatever the request code or
     * grant outcome.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webViewFragment.grantPendingPermission()
    }

    override fun onResume() {
        super.onResume()
        this.navigationDelegate.onResume()
    }
}
