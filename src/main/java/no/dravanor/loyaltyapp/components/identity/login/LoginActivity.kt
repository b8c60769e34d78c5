/*
 * Runs the login screen. It builds its dependency component, injects itself and wires the
 * continue, magic-link, skip and footer buttons. It answers presenter callbacks by showing or
 * hiding the password field, shaking the failing input, showing toasts or dialogs, or starting
 * other activities. config.loginMode decides whether it reads the email field or the phone field
 * with its country code spinner, and which password hint it sets. A LoginFlow view state is
 * switched between member existence and authentication by hideAuthentication and
 * showAuthentication, and submitCredentials reads it to choose which presenter check to run.
 * Finishing goes through handleLoginMethod, which may first request notification permission and
 * then complete in onRequestPermissionsResult.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.util.Locale

import javax.inject.Inject

import app.common.LocaleProvider
import app.mvp.base.BaseViewStateActivity
import app.mvp.base.MvpViewState
import app.ui.util.ButtonUtils
import app.ui.util.ErrorMessageResolver
import app.ui.util.KeyboardUtils
import app.ui.util.ToastUtils

import no.dravanor.loyaltyapp.components.identity.ColorIds
import no.dravanor.loyaltyapp.components.identity.CompletionListener
import no.dravanor.loyaltyapp.components.identity.Config
import no.dravanor.loyaltyapp.components.identity.DrawableIds
import no.dravanor.loyaltyapp.components.identity.EditorActionBinder
import no.dravanor.loyaltyapp.components.identity.IntentProcessor
import no.dravanor.loyaltyapp.components.identity.LanguageVisibility
import no.dravanor.loyaltyapp.components.identity.LayoutIds
import no.dravanor.loyaltyapp.components.identity.LoginMethod
import no.dravanor.loyaltyapp.components.identity.NotificationPermissionHelper
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator
import no.dravanor.loyaltyapp.components.identity.StringIds
import no.dravanor.loyaltyapp.components.identity.ThemeAttrs
import no.dravanor.loyaltyapp.components.identity.ToastHelper
import no.dravanor.loyaltyapp.components.identity.ViewIds
import no.dravanor.loyaltyapp.components.identity.SystemUtilsKt.applyLocale
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder
import no.dravanor.loyaltyapp.components.identity.di.Provider
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule
import no.dravanor.loyaltyapp.components.identity.language.LanguageAdapter
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginFragment
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity
import no.dravanor.loyaltyapp.components.identity.phone.Country
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter
import no.dravanor.loyaltyapp.components.identity.phone.PhonePattern
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials

/**
 * Serves as the presenter's view and as the provider of its LoginComponent. get() returns that
 * component, which exists only after initComponent has run at the start of onCreate.
 */
class LoginActivity : BaseViewStateActivity<LoginView2, LoginView, MvpViewState<LoginView2>>(), LoginView2,
    InputTextWatcher.Listener, Provider<LoginComponent> {

    /**
     * These fields are filled by component.injectLogin in initComponent, so none of them may be
     * read before onCreate has called it.
     */
    @Inject lateinit var config: Config
    @Inject lateinit var countryCodeSpinnerAdapter: CountryAdapter
    @Inject internal lateinit var localeProvider: LocaleProvider
    @Inject internal lateinit var errorMessageFactory: ErrorMessageResolver
    @Inject internal lateinit var launcherNavigator: CompletionListener
    @Inject internal lateinit var registrationNavigator: RegistrationNavigator
    @Inject internal lateinit var postAuthenticationIntentInterceptor: IntentProcessor
    /**
     * Created in onCreate for the main input field. hideAuthentication and showAuthentication both
     * change its label, so they must not run before onCreate.
     */
    private lateinit var fieldEditorActionManager: EditorActionBinder
    /**
     * Built once by initComponent. createPresenter and get() use !! on it, so calling either one
     * earlier throws.
     */
    private var component: LoginComponent? = null
    /**
     * onCreate calls initComponent before super.onCreate, so the component already exists if the
     * base class asks for the presenter during its own onCreate.
     */
    override fun createPresenter(): LoginView {
        return component!!.loginPresenter
    }

    /**
     * Returns the screen to the member check step. It undoes each change showAuthentication makes:
     * the watcher, the keyboard label, the visible password field and the view state's step.
     */
    override fun hideAuthentication() {
        inputField?.removeTextChangedListener(textWatcher)
        fieldEditorActionManager.applyImeLabel()

        // The with block yields null when the field already has focus, so a focused field keeps
        // its text. An unfocused field is cleared and given focus.
        with(inputField) {
            if (this?.hasFocus() == true) null else this
        }?.apply {
            setText(null)
            requestFocus()
        }

        findViewById<TextInputEditText>(ViewIds.passwordInput).text = null
        findViewById<TextInputLayout>(ViewIds.passwordLayout).visibility = View.GONE

        presenterOrNull?.selectMemberExistence()
    }

    private fun finishWithResult(result: Int) {
        setResult(result)
        finish()
    }

    override fun openTermsAndConditions() {
        Intent(this, TermsAndConditionsActivity::class.java).also(::startActivity)
    }

    /**
     * Re-enables continue and adds an InfoDialogFragment under the tag invalid_msisdn, committing
     * the transaction right away.
     */
    override fun showProgress() {
        enableButton()
        supportFragmentManager.beginTransaction()
            .apply {
                add(InfoDialogFragment(), "invalid_msisdn")
            }
            .commit()
    }

    /**
     * The form methods here all follow one pattern: re-enable continue, then shake the offending
     * field and focus it so the user can correct it.
     */
    override fun showMsisdnForm() {
        enableButton()
        findViewById<EditText>(ViewIds.msisdnInput).startShakeAnimation()
        findViewById<EditText>(ViewIds.msisdnInput).requestFocus()
    }

    override fun showPasswordForm() {
        enableButton()
        findViewById<TextInputLayout>(ViewIds.passwordLayout).startShakeAnimation()
        findViewById<TextInputLayout>(ViewIds.passwordLayout).requestFocus()
    }

    override fun showEmailForm() {
        enableButton()
        findViewById<EditText>(ViewIds.emailInput).startShakeAnimation()
        findViewById<EditText>(ViewIds.emailInput).requestFocus()
    }

    /**
     * Wraps the base context with ViewPump, so its inflation interceptors apply to every view this
     * activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showLoginForm() {
        // Disables continue. enableButton turns it back on when an error, a dialog, the next step
        // or hideLoading arrives.
        ButtonUtils.disableButton(findViewById<Button>(ViewIds.continueButton))
    }

    override fun showNetworkError() {
        ToastUtils.showToastRes(this, StringIds.networkErrorMessage, 0)
    }

    override fun showError(error: Throwable) {
        ToastUtils.showToastText(this, errorMessageFactory.describeError(error), 0)
    }

    override fun showInvalidCredentials() {
        // When config.showBigSuccessTick is set, the ToastHelper custom toast replaces the text
        // message. showAuthenticationFailed makes the same choice.
        if (config.showBigSuccessTick) ToastHelper.showCustomToast(this) else ToastUtils.showToastRes(this, StringIds.invalidCredentialsMessage, 0)
    }

    fun enableButton() {
        ButtonUtils.enableButton(findViewById<Button>(ViewIds.continueButton))
    }

    override fun hideLoading() = enableButton()

    // Steps of the login view with nothing of their own to show in this activity.
    override fun showMemberExists() = Unit
    override fun showSetPassword() = Unit
    override fun showLoginOptions() = Unit
    override fun hideLoginOptions() = Unit
    override fun hideMemberCheck() = Unit
    override fun onNewViewStateInstance() = Unit

    /**
     * Passes result 2 to handleLoginMethod, which is one of the results that may request
     * notification permission before finishing.
     */
    override fun showRegistration() = handleLoginMethod(2)
    override fun showMemberCheck() {
        findViewById<EditText>(ViewIds.emailInput)?.visibility = View.VISIBLE
        // The magic link button is hidden when passwordless registration is configured and shown
        // otherwise. Both lookups use safe calls, so a layout without these views is tolerated.
        findViewById<TextView>(ViewIds.magicLinkButton)?.visibility = if (config.passwordlessRegistration) View.GONE else View.VISIBLE
    }

    /**
     * Moves to the password step. The input's keyboard action is relabelled for the password
     * field, the text watcher is attached, and the password layout is shown and focused. The view
     * state is then marked as authentication.
     */
    override fun showAuthentication() {
        enableButton()
        fieldEditorActionManager.updateLabelFor(ViewIds.passwordInput)
        inputField?.addTextChangedListener(textWatcher)
        findViewById<TextInputLayout>(ViewIds.passwordLayout).apply {
            visibility = View.VISIBLE
            requestFocus()
        }
        presenterOrNull?.selectAuthentication()
    }

    override fun prefillEmail(email: String, linkAlreadySent: Boolean) = startMagicLink(email, linkAlreadySent)
    /**
     * Starts MagicLinkActivity with the email and a flag saying whether a link was already sent,
     * under the extras EMAIL_ADDRESS and LINK_ALREADY_SENT.
     */
    fun startMagicLink(email: String, linkAlreadySent: Boolean) {
        Intent(this, MagicLinkActivity::class.java).apply {
            putExtra("EMAIL_ADDRESS", email)
            putExtra("LINK_ALREADY_SENT", linkAlreadySent)
        }.also(::startActivity)
    }

    override fun showInvalidEmail() {
        enableButton()
        // The error dialog is added under the tag invalid_email and committed immediately.
        supportFragmentManager.beginTransaction().apply {
            add(ErrorDialogFragment(), "invalid_email")
        }.commit()
    }

    /**
     * presenterOrNull casts the current viewState back to LoginFlow. It is null while the base
     * class holds no view state or one of another type.
     */
    override fun createViewState(): MvpViewState<LoginView2>? = LoginFlow()
    private val presenterOrNull: LoginFlow?
        get() = viewState as? LoginFlow

    /**
     * These handlers are passed as method references to setOnClickListener in onCreate, so they
     * must take the clicked View even though they ignore it.
     */
    private fun onContinueButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitCredentials()
    }

    private fun onMagicLinkButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requestMagicLink()
    }

    /**
     * Whatever the email field holds is passed to LoginFragment, including an empty string.
     */
    private fun requestMagicLink() {
        val email = findViewById<EditText>(ViewIds.emailInput).text.toString()
        LoginFragment.newInstance(email).show(this)
    }

    /**
     * In the member existence step, it sends the input text, the selected country code and true to
     * showLoginResult. Every other case, including a view state that is not a LoginFlow, sends the
     * input and the password text to showFieldError instead.
     */
    private fun submitCredentials() {
        val presenterOrNull: LoginFlow? = presenterOrNull
        if (presenterOrNull?.isMemberExistence == true) {
            presenter.showLoginResult(inputText, selectedCountryCode, true)
        } else {
            presenter.showFieldError(inputText, findViewById<TextInputEditText>(ViewIds.passwordInput).text.toString())
        }
    }

    private fun onAlternativeButtonClick(@Suppress("UNUSED_PARAMETER") view: View) = onAlternativeLoginRequested()
    private fun onAlternativeLoginRequested() {
        presenter.navigateNext()
    }

    private fun onPasswordHelpButtonClick(@Suppress("UNUSED_PARAMETER") view: View) = onPasswordHelpRequested()
    private fun onPasswordHelpRequested() {
        presenter.hideProgress()
    }

    private fun openRegistrationLink() {
        Intent(this, RegistrationLoginWithLinkActivity::class.java).also(::startActivity)
    }

    /**
     * @param result the result code the activity finishes with.
     */
    private fun finishLogin(result: Int) {
        // For results 2, 3 and 4, if a post-authentication intent is present, that intent is
        // started. Otherwise, if this activity is the task root, the launcher navigator is told
        // the login is complete. Either way the activity then finishes with the result. For
        // example, result 0 from skipAuthentication never starts the forwarded intent.
        if (result in listOf(2, 3, 4) && postAuthenticationIntent != null) {
            startActivity(postAuthenticationIntent)
        } else if (isTaskRoot) {
            launcherNavigator.onComplete()
        }
        finishWithResult(result)
    }

    /**
     * Only results 2, 3 and 4 can trigger the permission request. When the helper reports that a
     * request is needed, the root layout gets a colour overlay, the result is kept in
     * pendingRequestCode and the method returns early. Any other result, or no pending request,
     * finishes at once.
     */
    private fun handleLoginMethod(result: Int) {
        if (result in listOf(2, 3, 4)) {
            // Login finishes in onRequestPermissionsResult once the permission was asked for.
            if (NotificationPermissionHelper.INSTANCE.needsPermissionRequest(this)) {
                this.setOverlayForeground()
                pendingRequestCode = result
                NotificationPermissionHelper.INSTANCE.requestNotificationPermission(this)
                return
            }
        }
        finishLogin(result)
    }

    /**
     * Holds -1 until handleLoginMethod stores a result here, which onRequestPermissionsResult then
     * passes to finishLogin.
     */
    private var pendingRequestCode = -1
    /**
     * Reads the intent that createIntent stored and runs it, possibly null, through the
     * interceptor. The getter repeats this lookup on every access.
     */
    private val postAuthenticationIntent: Intent?
        get() = postAuthenticationIntentInterceptor.process(
            intent.getParcelableExtra<Intent>(EXTRA_POST_AUTHENTICATION_INTENT)
        )

    /**
     * Email mode uses the email field. Every other mode, Msisdn included, uses the phone field.
     * inputText follows the same rule.
     */
    private val inputField: EditText?
        get() = when (config.loginMode) {
            LoginMethod.Email -> findViewById(ViewIds.emailInput)
            else -> findViewById<EditText>(ViewIds.msisdnInput)
        }
    private val inputText: String
        get() = when (config.loginMode) {
            LoginMethod.Email -> emailText
            else -> msisdnText
        }
    private val emailText: String
        get() = findViewById<EditText>(ViewIds.emailInput).text.toString()
    private val msisdnText: String
        get() = findViewById<EditText>(ViewIds.msisdnInput).text.toString()
    /**
     * Null in email mode. In any other mode the cast requires the spinner to have a selected
     * Country, whose calling code text is returned.
     */
    private val selectedCountryCode: String?
        get() = when (config.loginMode) {
            LoginMethod.Email -> null
            else -> (findViewById<Spinner>(ViewIds.countryCodeSpinner).selectedItem as Country).callingCodeText
        }

    /**
     * A single watcher instance is kept so that hideAuthentication removes the same object
     * showAuthentication added.
     */
    private val textWatcher = InputTextWatcher(this)

    companion object {
        private const val EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent"

        // Builds the launch intent, carrying the intent to start after login under the extra key
        // above. postAuthenticationIntent reads it back.
        @JvmStatic
        fun createIntent(context: Context?, intent: Intent?): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_POST_AUTHENTICATION_INTENT, intent)
            }
        }
    }

    override fun get(): LoginComponent {
        return component!!
    }

    /**
     * Builds the component only once, from the application's identity component plus an
     * ActivityModule for this activity. The fields are injected again on every call.
     */
    protected fun initComponent() {
        if (component == null) {
            DaggerIdentityComponent2.builder()
                .setDependencies(IdentityComponentHolder.getComponent(application))
                .setAppModule(ActivityModule(this))
                .build()
                .also { component = it }
        }
        component?.injectLogin(this)
    }

    /**
     * Shows the phone layout and loads the adapter with the supported formats and the default.
     * setupCountrySpinner later selects the adapter's selectedPosition.
     */
    override fun showPhonePatterns(supportedFormats: List<PhonePattern>, defaultFormat: PhonePattern) {
        findViewById<LinearLayout>(ViewIds.msisdnLayout)?.visibility = View.VISIBLE
        countryCodeSpinnerAdapter.apply {
            setItems(supportedFormats)
            setSelected(defaultFormat)
        }.notifyDataSetChanged()
    }

    override fun onInputChanged() = Unit

    /**
     * Receives the activity explicitly from the dialog callback and forwards the language to the
     * presenter. The dialog and button arguments are ignored.
     */
    private fun showEmailErrorForLanguage(activity: LoginActivity, language: String, @Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        activity.presenter.showPasswordError(language)
    }

    override fun showEmailError(language: String) {
        Configuration(resources.configuration).apply {
            setLocale(Locale(language))
            createConfigurationContext(this)
        }
        // The dialog cannot be cancelled, so the only way out is the positive button, which hands
        // the language back to the presenter.
        AlertDialog.Builder(this)
            .setMessage(getText(StringIds.languageChangeMessage))
            .setPositiveButton(getText(StringIds.languageChangeConfirm)) { dialog, which ->
                showEmailErrorForLanguage(
                    this,
                    language,
                    dialog,
                    which
                )
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Applies the chosen language. It stores the language in the app locale provider and updates
     * the resources' configuration. It then finishes every activity in this task and restarts this
     * one with its own launching intent, so the screen is rebuilt in the new locale.
     */
    override fun showMessage(language: String) {
        config.appLocaleProvider.setLanguage(language)
        resources.configuration.apply {
            setLocale(Locale(language))
            resources.updateConfiguration(this, resources.displayMetrics)
        }
        intent.also {
            finishAffinity()
            startActivity(it)
        }
    }

    override fun showAuthenticationFailed() {
        if (config.showBigSuccessTick) ToastHelper.showCustomToast(this) else ToastUtils.showToastRes(this, StringIds.authenticationFailedMessage, 0)
    }

    /**
     * showPhoneError and showTerms both re-enable continue and start registration, one with an
     * email string and the other with credentials.
     */
    override fun showPhoneError(email: String) {
        enableButton()
        registrationNavigator.startRegistration(email)
    }

    override fun showTerms(msisdn: LoginCredentials) {
        enableButton()
        registrationNavigator.startRegistration(msisdn)
    }

    /**
     * Handles only request code 1. Result 0 hides the keyboard and returns to the member check.
     * Result 3 goes to handleLoginMethod, and result 4 does the same after copying an email extra
     * into the email field when present. Result 5 opens registration by link, and any other result
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            when (resultCode) {
                0 -> {
                    KeyboardUtils.hideKeyboard(findViewById<EditText>(ViewIds.msisdnInput))
                    hideAuthentication()
                }
                3 -> handleLoginMethod(resultCode)
                4 -> {
                    data?.getStringExtra("email")?.let { findViewById<EditText>(ViewIds.emailInput).setText(it) }
                    handleLoginMethod(resultCode)
                }
                5 -> openRegistrationLink()
            }
        }
    }

    override fun skipAuthentication() {
        // Skipping is reachable only with config.skippingAuthenticationEnabled set. Otherwise the
        // method throws, and when it does not throw it finishes with result 0, which skips the
        // permission request.
        if (!config.skippingAuthenticationEnabled) {
            throw RuntimeException("Presenter should never be able to skip authentication if it's disabled.")
        }

        handleLoginMethod(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initComponent must come first: the injected config is used by applyLocale and by every
        // config check further down.
        initComponent()
        super.onCreate(savedInstanceState)
        applyLocale(this, config)

        // On Lollipop and newer, the status bar background is drawn by the window in the
        // configured colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@LoginActivity, ColorIds.statusBarColor)
            }
        }

        setContentView(LayoutIds.activityLogin)

        findViewById<Button>(ViewIds.continueButton).setOnClickListener(::onContinueButtonClick)
        findViewById<TextView>(ViewIds.magicLinkButton).setOnClickListener(::onMagicLinkButtonClick)
        findViewById<TextView>(ViewIds.skipButton).apply {
            visibility = if (config.skippingAuthenticationEnabled) View.VISIBLE else View.GONE
            setOnClickListener(::onAlternativeButtonClick)
        }
        findViewById<TextView>(ViewIds.footerButton).apply {
            visibility = if (config.loginScreenFooterEnabled) View.VISIBLE else View.GONE
            setOnClickListener(::onPasswordHelpButtonClick)
        }

        // The main input gets a click action for continue and a focus action for the password
        // field, both with the next-action label. The binder is kept so the authentication step
        // methods can relabel it.
        fieldEditorActionManager = EditorActionBinder(inputField).apply {
            addClickAction(getString(StringIds.nextAction), ViewIds.continueButton)
            addFocusAction(getString(StringIds.nextAction), ViewIds.passwordInput)
            install()
        }
        // The password field's keyboard action clicks continue under the login label. This binder
        // is not stored because nothing changes it later.
        EditorActionBinder(findViewById<TextInputEditText>(ViewIds.passwordInput)).apply {
            addClickAction(getString(StringIds.loginAction), ViewIds.continueButton)
            install()
        }
        run {
            val hint = findViewById<TextInputEditText>(ViewIds.passwordInput)
            // The password hint follows the login mode, and any mode other than Msisdn or Email
            // gets an empty hint.
            val message = when (config.loginMode) {
                LoginMethod.Msisdn -> StringIds.msisdnPasswordHint.let(::getString)
                LoginMethod.Email -> StringIds.emailPasswordHint.let(::getString)
                else -> ""
            }
            hint.hint = message
        }

        setBackgroundImage()

        // When drawing under the status bar is configured, the layout extends behind it and the
        // status bar colour set above is replaced with transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && config.drawingUnderStatusBarEnabled) {
            window.apply {
                decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
                statusBarColor = Color.TRANSPARENT
            }
        }
        showThankYouDialog()
    }

    /**
     * Only request code 23 finishes the login, using the result stored by handleLoginMethod. The
     * grant results are not checked, so login finishes whether or not permission was given.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 23) {
            finishLogin(pendingRequestCode)
        }
    }

    /**
     * Covers the root layout with the overlay colour while the permission prompt is open. Nothing
     * here removes it, because the activity finishes afterwards.
     */
    private fun setOverlayForeground() {
        findViewById<View>(ViewIds.rootLayout).foreground =
            ColorDrawable(ContextCompat.getColor(this, ColorIds.overlayColor))
    }

    /**
     * A bitmap background is rewrapped with bottom gravity, horizontal fill and vertical clipping,
     * while any other drawable is used unchanged. If the resource is missing, the stack trace is
     * printed and the finally block sets a null background.
     */
    private fun setBackgroundImage() {
        var background: Drawable? = null

        try {
            background = ContextCompat.getDrawable(this, DrawableIds.loginBackground)
            if (background is BitmapDrawable) {
                background = GravityDrawableFactory.createGravityDrawable(
                    resources,
                    background.bitmap,
                    "bottom|fill_horizontal|clip_vertical"
                )
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } finally {
            findViewById<View>(ViewIds.rootLayout).background = background
        }
    }

    /** Shows the thank-you dialog when the starting intent asks for it. */
    private fun showThankYouDialog() {
        // The != true comparison treats a null intent the same as an absent or false extra.
        if (isFinishing || intent?.getBooleanExtra("BUNDLE_SHOW_THANK_YOU_DIALOG", false) != true) return
        AlertDialog.Builder(this).run {
            setMessage(StringIds.thankYouMessage)
            setPositiveButton(StringIds.thankYouConfirm, null)
            show()
        }
    }

    /**
     * setupCountrySpinner runs on every start, so its adapters, selections and listener are set
     * again each time the activity comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        setupCountrySpinner()
    }

    override fun onStop() {
        super.onStop()
    }

    /** Sets up the country code spinner and, when the config makes it visible, the language spinner. */
    private fun setupCountrySpinner() {
        presenter.showLoginSuccess()

        // Only Msisdn mode attaches the country adapter, selecting the position that
        // showPhonePatterns left in it.
        findViewById<Spinner>(ViewIds.countryCodeSpinner)?.also { spinner ->
            if (config.loginMode == LoginMethod.Msisdn) {
                spinner.adapter = countryCodeSpinnerAdapter
                spinner.setSelection(countryCodeSpinnerAdapter.selectedPosition)
            }
        }

        (config.localePickerConfig as? LanguageVisibility.Visible)
            ?.availableLanguages
            ?.let { languages ->
                findViewById<Spinner>(ViewIds.languageSpinner).apply {
                    // Reached only when the picker config is Visible and has languages. The
                    // current language is preselected, and the false argument to setSelection
                    // turns off the animation.
                    visibility = View.VISIBLE
                    adapter = LanguageAdapter(this@LoginActivity, languages, LayoutIds.languageItem, LayoutIds.languageDropdownItem)
                    setSelection(Country.indexOfLanguage(config.appLocaleProvider, languages), false)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // Each selection hands the chosen item's language to
                            // presenter.showEmailError.
                            presenter.showEmailError(languages[position].language)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                } ?: findViewById<Spinner>(ViewIds.languageSpinner)?.apply { visibility = View.GONE }
            }
    }

    /**
     * A null receiver is ignored. The shake animation resource is loaded again from the
     * application context on each call.
     */
    private fun View?.startShakeAnimation() {
        this?.startAnimation(
            AnimationUtils.loadAnimation(
                applicationContext,
                ThemeAttrs.attrSecond
            )
        )
    }
}
