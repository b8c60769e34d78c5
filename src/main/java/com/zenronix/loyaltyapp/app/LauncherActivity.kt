/*
 * Routes app start-up through the onboarding screens and then hands off to the parking flow or to
 * the home web screen. onCreate installs the splash screen, injects dependencies and records the
 * app open. It may also forward a push URI straight to PushHandlingActivity; otherwise onResume
 * starts the flow once per fresh launch. Each onboarding screen is started for result, and
 * onActivityResult dispatches on the request code to a handler that picks the next screen, so the
 * chain lives entirely in these handlers. Reaching the hand-off, or cancelling VCS or welcome,
 * finishes the launcher.
 */
package com.zenronix.loyaltyapp.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenronix.loyaltyapp.app.di.component.LauncherComponent
import com.zenronix.loyaltyapp.app.di.component.LauncherComponentImpl
import com.zenronix.loyaltyapp.app.di.ActivityModule
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.FormVisitor
import no.dravanor.loyaltyapp.components.identity.IdentityInitializer
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.session.SessionController
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.vcs.Vcs
import no.dravanor.loyaltyapp.components.vcs.VcsActivity
import no.dravanor.loyaltyapp.components.web.WebInitializer
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity
import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder
import org.jetbrains.anko.intentFor

class LauncherActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sessionProvider: SessionController

    @Inject
    lateinit var postAuthenticationOperation: FormVisitor

    /**
     * Set only on a fresh launch with no saved state, so a recreated launcher does not restart the
     * flow. onResume consumes the flag once.
     */
    private var shouldStartFlow = false

    private lateinit var injector: LauncherComponent


    /**
     * Dispatches on the request code, not the result code, and unknown request codes are ignored.
     * The consents handler ignores the result code entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOGIN_REQUEST_CODE -> handleLoginResult(resultCode)
            WELCOME_REQUEST_CODE -> handleWelcomeResult(resultCode)
            VCS_REQUEST_CODE -> handleVcsResult(resultCode)
            CONSENTS_REQUEST_CODE -> handleConsentsResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(androidx.core.splashscreen.SplashScreen) { installSplashScreen() }
        super.onCreate(savedInstanceState)
        // Must come before trackAppOpen and the sessionProvider check below, because both read
        // lateinit injected fields.
        initInjector()
        analytics.trackAppOpen()
        if (WebInitializer.getStateSubject() != null) {
            WebInitializer.startInitialization()
        }
        if (savedInstanceState == null) {
            shouldStartFlow = true
        }
        // The URI is forwarded only when a session exists; without one it is ignored and the
        // normal flow runs. CLEAR_TASK drops the launcher's task. Because finish is called from
        // onCreate, onResume never runs, so startFlow is skipped even though shouldStartFlow was
        // set.
        if (intent?.extras != null && intent?.extras!!.containsKey(KEY_URI) && sessionProvider.session != null) {

            val intent = intentFor<PushHandlingActivity>(
                KEY_URI to intent.extras!!.getString(KEY_URI)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }


    public override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (shouldStartFlow) {
            startFlow()
            shouldStartFlow = false
        }

    }

    private fun initInjector() {
        injector = LauncherComponentImpl.builder()
            .parentComponent((application as App).appComponent())
            .appModule(ActivityModule(this)).build()
        injector.inject(this)
    }

    /**
     * Result 2 leads to consents when IdentityInitializer is initialized and to the hand-off
     * otherwise. Results 3 and cancel go straight to the hand-off, and any other result code is
     * ignored.
     */
    private fun handleLoginResult(resultCode: Int) {
        // Result codes 2 and 3 are set by LoginActivity
        when (resultCode) {
            2 -> {
                if (IdentityInitializer.isInitialized()) {
                    startConsentsActivity()
                } else {
                    startHomeOrPushActivity()
                }
            }
            3 -> {
                startHomeOrPushActivity()
            }
            Activity.RESULT_CANCELED -> {
                startHomeOrPushActivity()
            }
        }
    }

    /**
     * If the welcome screen is still due it is shown. Otherwise the current session, if any, is
     * passed to postAuthenticationOperation before the hand-off.
     */
    private fun handleConsentsResult() {
        when {
            WelcomeActivity.shouldShowWelcome(this) -> startWelcomeActivity()
            else -> {
                if (sessionProvider.session != null) {
                    postAuthenticationOperation.accept(sessionProvider.session)
                }
                startHomeOrPushActivity()
            }
        }
    }

    /**
     * On OK the order is welcome, then consents, then the hand-off. This differs from startFlow,
     * which checks identity before welcome. Cancelling VCS finishes the launcher and ends
     * start-up.
     */
    private fun handleVcsResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when {
                    WelcomeActivity.shouldShowWelcome(this) -> startWelcomeActivity()
                    IdentityInitializer.isInitialized() -> startConsentsActivity()
                    else -> {
                        if (sessionProvider.session != null) {
                            postAuthenticationOperation.accept(sessionProvider.session)
                        }
                        startHomeOrPushActivity()
                    }
                }
            }
            Activity.RESULT_CANCELED -> finish()
        }
    }

    /**
     * A completed welcome leads to login, and cancelling it closes the launcher.
     */
    private fun handleWelcomeResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> startLoginActivity()
            Activity.RESULT_CANCELED -> finish()
        }
    }

    private fun startConsentsActivity() {
        startActivityForResult(this.intentFor<ConsentsAcceptanceActivity>(), CONSENTS_REQUEST_CODE)
    }

    /**
     * Checks run in priority order, so with Vcs enabled the VCS screen comes first whatever the
     * other flags say. For example, with Vcs disabled, IdentityInitializer not initialized and
     * welcome due, the path is WelcomeActivity, then on OK LoginActivity, then result 3 leads to
     * the hand-off.
     */
    private fun startFlow() {

        if (Vcs.isEnabled()) {
            startVcsActivity()
        } else if (IdentityInitializer.isInitialized()) {
            startConsentsActivity()
        } else if (WelcomeActivity.shouldShowWelcome(this)) {
            startWelcomeActivity()
        } else {
            // postAuthenticationOperation only receives a non-null session. The VCS and consents
            // handlers repeat this guard before their own hand-off.
            if (sessionProvider.session != null) {
                postAuthenticationOperation.accept(sessionProvider.session)
            }
            startHomeOrPushActivity()
        }
    }

    /**
     * The callback starts any non-null intent it is given as is, and falls back to HomeWebActivity
     * when it gets null. The launcher finishes only once the callback runs, after starting
     * whichever screen was chosen.
     */
    private fun startHomeOrPushActivity() {
        ParkingInstanceHolder.startFlow(this, {
            when {
                it != null -> startActivity(it)
                else -> startActivity(this.intentFor<HomeWebActivity>())
            }
            finish()
        })
    }

    private fun startLoginActivity() {
        startActivityForResult(LoginActivity.createIntent(this, null), LOGIN_REQUEST_CODE)
    }

    private fun startVcsActivity() {
        startActivityForResult(this.intentFor<VcsActivity>(), VCS_REQUEST_CODE)
    }


    private fun startWelcomeActivity() {
        startActivityForResult(this.intentFor<WelcomeActivity>(), WELCOME_REQUEST_CODE)
    }

}

/**
 * Request codes must stay distinct for onActivityResult's dispatch to work. They are unrelated to
 * LoginActivity's result codes 2 and 3, even though WELCOME_REQUEST_CODE shares the value 2.
 */
private const val KEY_URI = "uri"
private const val LOGIN_REQUEST_CODE = 1
private const val WELCOME_REQUEST_CODE = 2
private const val VCS_REQUEST_CODE = 4
private const val CONSENTS_REQUEST_CODE = 5
