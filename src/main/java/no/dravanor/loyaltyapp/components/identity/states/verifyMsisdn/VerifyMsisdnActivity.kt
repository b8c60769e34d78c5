/*
 * Runs the screen where a user picks a country calling code, types a phone number and submits it
 * for verification. The activity builds its dependency component, forwards user actions to the
 * presenter and renders the presenter's callbacks as panels, toasts or a dialog. onCreate injects
 * first, onResume asks the presenter to load the profile, and the primary button submits the
 * combined number. When the presenter calls navigateNext, the activity either launches a forwarded
 * intent or notifies the completion listener, then finishes with a result code.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.content.ContextCompat
import app.ui.util.ToastUtils
import app.ui.util.navigation.NavigationDelegate
import app.mvp.MvpActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.CompletionListener
import no.dravanor.loyaltyapp.components.identity.Config
import no.dravanor.loyaltyapp.components.identity.IntentProcessor
import com.zenronix.loyaltyapp.app.R
import no.dravanor.loyaltyapp.components.identity.ToastHelper
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule
import no.dravanor.loyaltyapp.components.identity.login.GravityDrawableFactory
import no.dravanor.loyaltyapp.components.identity.login.InfoDialogFragment
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter
import no.dravanor.loyaltyapp.components.identity.phone.Country
import no.dravanor.loyaltyapp.components.identity.phone.PhonePattern

open class VerifyMsisdnActivity : MvpActivity<VerifyMsisdnView, VerifyMsisdnPresenter>(), VerifyMsisdnView {

    @Inject lateinit var config: Config
    @Inject lateinit var navigationDelegate: NavigationDelegate
    @Inject lateinit var launcherNavigator: CompletionListener
    @Inject lateinit var postAuthenticationIntentInterceptor: IntentProcessor
    @Inject lateinit var countryCodeSpinnerAdapter: CountryAdapter
    lateinit var countryCodeSpinner: Spinner
    lateinit var msisdnField: EditText
    lateinit var primaryButton: Button
    lateinit var contentViewLayout: View
    lateinit var loadingViewLayout: View
    lateinit var errorViewLayout: View
    lateinit var errorRetryButton: Button

    /**
     * Builds the component only on the first call and reuses it afterwards, then injects the
     * annotated fields into this activity.
     */
    protected fun injectDependencies() {
        if (component == null) {
            component = DaggerIdentityComponent2.builder()
                .setDependencies(IdentityComponentHolder.getComponent(application))
                .setAppModule(ActivityModule(this))
                .build()
        }
        // The component is non-null here because the block above has just created it if it was
        // missing.
        component!!.injectVerifyMsisdn(this)
    }

    /**
     * The presenter comes from the component, so this only works after injectDependencies has run.
     */
    override fun createPresenter(): VerifyMsisdnPresenter = component!!.verifyMsisdnPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the component and the injected fields exist
        // before any base-class setup and before initViews uses them.
        injectDependencies()
        super.onCreate(savedInstanceState)
        navigationDelegate.setContentLayout(R.layout.activity_verify_msisdn)
        navigationDelegate.setupToolbar(R.id.toolbar)
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return navigationDelegate.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.onResume()
        // The profile is reloaded every time the screen resumes, not only on its first start.
        presenter.loadProfile()
    }

    private fun initViews() {
        applyContentBackground()

        msisdnField = findViewById(R.id.msisdn)
        primaryButton = findViewById(R.id.primary)
        countryCodeSpinner = findViewById(R.id.country_code_spinner)
        contentViewLayout = findViewById(R.id.contentView)
        loadingViewLayout = findViewById(R.id.loadingView)
        errorViewLayout = findViewById(R.id.errorView)
        errorRetryButton = findViewById(R.id.errorRetry)

        // An empty field produces an empty string here, so the presenter can decide to show the
        // empty-number error.
        primaryButton.setOnClickListener { presenter.onMsisdnChanged(buildFullMsisdn()) }
        // Retrying from the error panel repeats the same load that onResume starts.
        errorRetryButton.setOnClickListener { presenter.loadProfile() }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun navigateNext() {
        completeAuthentication(2)
    }

    override fun showEmptyMsisdnError() {
        showState(ViewState.CONTENT)
        animateView(msisdnField)
        msisdnField.requestFocus()
    }

    override fun showInvalidMsisdnError() {
        showState(ViewState.CONTENT)
        val tr = supportFragmentManager.beginTransaction()
        tr.add(InfoDialogFragment(), "invalid_msisdn")
        tr.commit()
        msisdnField.requestFocus()
    }

    override fun showState(currentView: ViewState) {
        // Only the panel that matches the state is visible, and the other two are GONE, so they
        // take no layout space.
        contentViewLayout.visibility = if (currentView == ViewState.CONTENT) View.VISIBLE else View.GONE
        loadingViewLayout.visibility = if (currentView == ViewState.LOADING) View.VISIBLE else View.GONE
        errorViewLayout.visibility = if (currentView == ViewState.ERROR) View.VISIBLE else View.GONE
    }

    override fun showFormattedMsisdn(msisdn: String, countryCode: String) {
        msisdnField.setText(msisdn)
        // If the code matches no adapter item, the first country is selected.
        countryCodeSpinner.setSelection(indexOfCountryCode(countryCode))
    }

    override fun showSupportedFormats(supportedFormats: List<PhonePattern>, defaultFormat: PhonePattern) {
        // The items and the default are set on the adapter before it is attached, so the selection
        // below reads the adapter's chosen position.
        countryCodeSpinnerAdapter.setItems(supportedFormats)
        countryCodeSpinnerAdapter.setSelected(defaultFormat)
        countryCodeSpinnerAdapter.notifyDataSetChanged()
        countryCodeSpinner.adapter = countryCodeSpinnerAdapter
        countryCodeSpinner.setSelection(countryCodeSpinnerAdapter.getSelectedPosition())
    }

    override fun showSmsSent() {
        // The config flag chooses a custom success toast instead of the plain text toast.
        if (config.showBigSuccessTick) ToastHelper.showCustomToast(this)
        else ToastUtils.showToastRes(this, R.string.sms_sent, 1)
    }

    override fun showSmsError() {
        ToastUtils.showToastRes(this, R.string.sms_send_error, 1)
    }

    override fun showMsisdnVerified() {
        ToastUtils.showToastRes(this, R.string.msisdn_verified, 1)
    }

    override fun showUpdateError() {
        ToastUtils.showToastRes(this, R.string.update_error, 1)
    }

    private fun indexOfCountryCode(countryCode: String): Int {
        // Linear scan over the adapter items. For example, with codes [A, B], passing B returns 1,
        // and an unknown code falls through to 0.
        countryCodeSpinnerAdapter.items.forEachIndexed { i, item ->
            if (countryCode == item.country.callingCodeText) return i
        }
        return 0 // Fall back to first element
    }

    private fun completeAuthentication(resultCode: Int) {
        val postAuthIntent = createPostAuthenticationIntent()
        // A forwarded intent takes priority. Without one, the listener is told only when this
        // activity is the root of its task.
        if (postAuthIntent != null) startActivity(postAuthIntent)
        else if (isTaskRoot) launcherNavigator.onComplete()
        // The activity finishes with the result code in every branch.
        finishWithResult(resultCode)
    }

    private fun createPostAuthenticationIntent(): Intent? {
        // The extra is missing when createIntent got a null intent, and that null still goes to
        // the processor.
        val intent = intent.getParcelableExtra<Intent>(IntentFactory.EXTRA_POST_AUTHENTICATION_INTENT)
        return postAuthenticationIntentInterceptor.process(intent)
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * Plays the error animation on the given view.
     */
    private fun animateView(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.identity_shake))
    }

    /**
     * Builds the full MSISDN from the selected country code and the entered number.
     */
    private fun buildFullMsisdn(): String {
        val msisdn = msisdnField.text.toString()
        val callingCode = (countryCodeSpinner.selectedItem as Country).callingCodeText
        // The calling code is prepended only when digits were entered. With calling code C and
        // number N, the result is C followed by N.
        return if (msisdn.isEmpty()) "" else callingCode + msisdn
    }

    /**
     * Sets the login background image on the content view, anchored to the bottom.
     */
    private fun applyContentBackground() {
        val defaultBackground = R.drawable.identity_login_background
        var contentBackground: Drawable? = null
        try {
            // If the resource lookup throws, the finally block still runs and sets the background
            // to null.
            contentBackground = ContextCompat.getDrawable(this, defaultBackground)
            if (contentBackground is BitmapDrawable) {
                val bitmap = contentBackground.bitmap
                // Only bitmap drawables are rewrapped with the gravity string. Any other drawable
                // type is used unchanged.
                contentBackground = GravityDrawableFactory.createGravityDrawable(
                    resources,
                    bitmap,
                    "bottom|fill_horizontal|clip_vertical"
                )
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } finally {
            // The content view is looked up again here because initViews calls this method before
            // it assigns contentViewLayout.
            findViewById<View>(R.id.contentView).background = contentBackground
        }
    }

    /**
     * Stays null until injectDependencies first runs. createPresenter dereferences it with !!.
     */
    private var component: LoginComponent? = null

    companion object IntentFactory {

        /**
         * The key is private, so createIntent is the only writer of this extra and
         * createPostAuthenticationIntent is the only reader.
         */
        private const val EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent"

        /**
         * Callers pass the intent to open after verification, or null to fall back to the
         * completion listener or a plain finish.
         */
        fun createIntent(context: Context, postAuthenticationIntent: Intent?) =
            Intent(context, VerifyMsisdnActivity::class.java).apply {
                putExtra(EXTRA_POST_AUTHENTICATION_INTENT, postAuthenticationIntent)
            }

    }

}
