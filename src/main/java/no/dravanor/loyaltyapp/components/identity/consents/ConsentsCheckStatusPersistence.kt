/*
 * Combines a ConsentRecheckStore with the app Config to decide whether the consents flow should
 * run. shouldPromptConsents gates on connectivity, an active session and a config flag.
 * shouldRecheck and clearStatus read and reset the stored recheck state.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

import no.dravanor.loyaltyapp.components.identity.Config
import no.dravanor.loyaltyapp.components.identity.session.SessionController

class ConsentsCheckStatusPersistence(
    private val config: Config,
    private val context: Context,
    private val sessionProvider: SessionController
) {
    private val connectivityChecker = ConsentRecheckStore(context)

    fun shouldRecheck(): Boolean {
        // The configured interval in milliseconds is passed on, and
        // ConsentRecheckStore.isRecheckDue decides whether that much time counts as due.
        return connectivityChecker.isRecheckDue(config.consentsRecheckConfig.intervalDurationInMillis)
    }

    fun clearStatus() {
        return connectivityChecker.markRechecked()
    }

    fun shouldPromptConsents(): Boolean {
        // Connectivity and a session are both required; either forced consents or an enabled
        // recheck is then enough.
        return isNetworkConnected() && sessionProvider.session != null
                && (config.forcedConsentsEnabled || config.consentsRecheckConfig.isEnabled)
    }

    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the result is false.
        return cm.activeNetworkInfo?.run {
            this.isConnected
        } ?: false
    }

}
