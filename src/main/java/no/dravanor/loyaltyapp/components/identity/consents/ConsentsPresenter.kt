/*
 * Drives a paged consents flow. loadConsents registers on the EventBus and asks the profile
 * interactor to load. LoadedProfileEvent filters the schema consents down to those to show, and
 * each ConsentChangedEvent records an answer and advances a page; the last answer submits all
 * collected statuses through the personal details interactor. Save, error and load outcomes arrive
 * as EventBus events and close the screen via finishWithResult. consentStatuses and remainingCount
 * are shared state that each loaded profile resets, and onPause unregisters, so loadConsents must
 * run again before events are received.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import com.google.gson.internal.LinkedTreeMap

import app.analytics.AnalyticsTracker
import app.mvp.base.BasePresenter

import no.dravanor.loyaltyapp.components.identity.ConsentTargetGroup
import no.dravanor.loyaltyapp.components.identity.ConsentsGroup
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig
import no.dravanor.loyaltyapp.components.identity.IdentityManager
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView.DetailsSavedEvent
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView.ErrorEvent
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView.ValidationErrorEvent
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView.EmptyEvent
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView.LoadError
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView.LoadedProfileEvent
import no.dravanor.loyaltyapp.components.identity.session.SessionController

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class ConsentsPresenter(
    private val eventBus: EventBus,
    private val profileFormSchemaInteractor: ProfileLoadView,
    private val sessionProvider: SessionController,
    private val translationsManager: Delegate,
    private val updatePersonalDetailsInteractor: PersonalDetailsView,
    private val consentsCheckStatusPersistence: ConsentsCheckStatusPersistence,
    private val analytics: AnalyticsTracker,
    private val authenticator: IdentityManager,
    private val consentsRecheckConfig: ConsentsRecheckConfig
) : BasePresenter<ConsentsView>() {

    /**
     * Maps a consent id to a {"status": Boolean} map, the shape that submitConsents sends. A
     * repeated answer for the same id overwrites the earlier one.
     */
    private val consentStatuses = HashMap<String, Any>()
    /**
     * Holds the number of consents shown. Each answer's page index is compared against it to
     * choose between advancing and submitting.
     */
    private var remainingCount = 0

    fun loadConsents() {
        analytics.trackScreenShown()

        // Without a session the screen closes at once, and nothing is registered.
        if (sessionProvider.session == null) {
            view?.finishWithResult()
            return
        }
        // The check stops repeated calls from registering twice, which greenrobot EventBus rejects
        // with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        if (isAttached()) {
            view?.showProgress()
        }

        // This presenter handles the outcome in its LoadedProfileEvent, EmptyEvent and LoadError
        // handlers.
        profileFormSchemaInteractor.onLoadComplete()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConsentChangedEvent) {
        if (!isAttached()) {
            return
        }

        // The status is stored before the contact checks, so an opt-in that triggers a dialog is
        // still recorded even though the page does not advance.
        val consent = HashMap<String, Any>()
        consent["status"] = event.status
        consentStatuses[event.consentId] = consent

        // Opting in to email marketing with no email on the account shows a dialog for the same
        // index and stops here instead of advancing.
        if (event.consentId == KEY_EMAIL_MARKETING) {
            if (event.status) {
                if (authenticator.email.isNullOrEmpty()) {
                    view?.showDialog(KEY_EMAIL_MARKETING, event.index)
                    return
                }
            }
        }

        if (event.consentId == KEY_SMS_MARKETING) {
            if (event.status) {
                // The same rule applies to SMS marketing: a missing or empty msisdn, or no login
                // credentials at all, blocks advancing.
                if (authenticator.loginCredentials?.msisdn.isNullOrEmpty()) {
                    view?.showDialog(KEY_SMS_MARKETING, event.index)
                    return
                }
            }
        }

        when {
            // For example, with remainingCount 3, answers at index 1 and 2 show pages 2 and 3, and
            // the answer at index 3 submits.
            remainingCount > event.index -> view?.showPage(event.index + 1)
            else -> submitConsents()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ContinueEvent) {
        // Always jumps to page 1, whatever page is current.
        if (isAttached()) {
            view?.showPage(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ValidationErrorEvent) {
        // The error is tracked even when detached, unlike the view calls. Both this and ErrorEvent
        // end the flow without retrying.
        analytics.trackUpdateError()
        if (isAttached()) {
            view?.showSaveError()
            view?.finishWithResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ErrorEvent) {
        analytics.trackUpdateError()
        if (isAttached()) {
            view?.showSaveError()
            view?.finishWithResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: DetailsSavedEvent) {
        // The recheck status is cleared only by a successful save made while the view is attached,
        // so a save completing after detach leaves the recheck due.
        analytics.trackUpdateSuccess()
        if (isAttached()) {
            consentsCheckStatusPersistence.clearStatus()
            view?.onContinue()
            view?.finishWithResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: LoadError) {
        // A failed profile load closes the screen without showing any consents.
        if (isAttached()) {
            view?.finishWithResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadedProfileEvent) {
        if (!isAttached()) {
            return
        }
        val schemaConsents = event.memberSchema.consents
        val userConsents = event.user.consents


        // When recheck is disabled in this presenter's config, the stored recheck status is never
        // consulted.
        val shouldRecheck = when {
            consentsRecheckConfig.isEnabled -> consentsCheckStatusPersistence.shouldRecheck()
            else -> false
        }

        // Filtering runs over the schema's consents, so a user answer whose id is not in the
        // schema is never shown. Each kept key becomes a ConsentItem with translated texts.
        val filteredSchemaConsents = schemaConsents
            .filter { shouldShowConsent(it, userConsents, shouldRecheck) }
            .map { createConsentItem(it.key) }

        // An empty result closes the screen rather than showing an empty list. Otherwise, earlier
        // answers are discarded and the count is reset for the new list.
        if (filteredSchemaConsents.isNotEmpty()) {
            consentStatuses.clear()
            remainingCount = filteredSchemaConsents.size
            view?.showConsents(filteredSchemaConsents)
            view?.hideProgress()
        } else {
            view?.finishWithResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: EmptyEvent) {
        if (isAttached()) {
            view?.finishWithResult()
        }
    }

    /**
     * Determines if a consent should be displayed for the user.
     *
     * A consent is shown only if it is shown in the profile and either
     * it is required and not answered yet, or a recheck is due and the
     * consent is selected for recheck.
     */
    private fun shouldShowConsent(
        consentEntry: Map.Entry<String, Any>,
        user: UserConsentsRRO,
        shouldRecheck: Boolean
    ): Boolean {
        // Example: a schema entry with show_in_profile true and required false that the user has
        // already answered is shown only when a recheck is due and it passes both the group filter
        // and the target filter.
        return when {
            !isShownInProfile(consentEntry.value) -> false
            isUnansweredConsent(consentEntry, user) -> true
            shouldRecheck && isShownForRecheck(consentEntry, user) -> true
            else -> false
        }
    }


    /**
     * Determine if the consent entry should be shown according to ConsentsRecheckConfig
     */
    private fun isShownForRecheck(
        consentEntry: Map.Entry<String, Any>,
        user: UserConsentsRRO
    ): Boolean {
        return isIncludedByConfig(consentEntry) && passesRecheckFilter(consentEntry, user)
    }

    private fun isConsentAgreed(
        it: Map.Entry<String, Any>,
        user: UserConsentsRRO
    ): Boolean {
        // A missing answer, a non-map value, or a missing or non-Boolean status all count as not
        // agreed, so under Denied such consents are rechecked.
        return try {
            (user.consents[it.key] as LinkedTreeMap<String, Any>)["status"] as Boolean
        } catch (e: Exception) {
            false
        }
    }

    private fun hasUserAnswered(
        consentId: String,
        user: UserConsentsRRO
    ): Boolean {
        // The key being present is enough to count as answered, whatever its status value.
        return user.consents.any { it.key == consentId }
    }

    private fun passesRecheckFilter(
        consentEntry: Map.Entry<String, Any>,
        user: UserConsentsRRO
    ): Boolean {
        // All rechecks every included consent and None rechecks none. Agreed takes only consents
        // stored as true, and Denied takes everything else, including unreadable answers.
        return when (consentsRecheckConfig.targetGroup) {
            ConsentTargetGroup.All -> true
            ConsentTargetGroup.None -> false
            ConsentTargetGroup.Agreed -> isConsentAgreed(consentEntry, user)
            ConsentTargetGroup.Denied -> isConsentAgreed(consentEntry, user).not()
        }
    }

    private fun isIncludedByConfig(consentEntry: Map.Entry<String, Any>): Boolean {
        // Any ConsentsGroup variant other than NoKeys or KeysList excludes every consent from
        // recheck.
        return when (val consentsGroup = consentsRecheckConfig.consentsGroup) {
            is ConsentsGroup.NoKeys -> true
            is ConsentsGroup.KeysList -> consentsGroup.keys.contains(consentEntry.key)
            else -> false
        }
    }

    /**
     * Defaults to true when the flag is absent or not a Boolean, so a consent is hidden only when
     * the schema explicitly sets show_in_profile to false.
     */
    private fun isShownInProfile(it: Any): Boolean {
        return try {
            val value = (it as LinkedTreeMap<String, Any>)["show_in_profile"]
            value as Boolean
        } catch (error: Exception) {
            true
        }
    }

    private fun isUnansweredConsent(
        consentEntry: Map.Entry<String, Any>,
        user: UserConsentsRRO
    ): Boolean {
        return hasUserAnswered(consentEntry.key, user).not() && isRequired(consentEntry.value)
    }

    private fun createConsentItem(key: String): ConsentItem {
        // The texts come from translation keys built from the consent id. For example,
        // "email_marketing" resolves "email_marketing.title", "email_marketing",
        // "email_marketing.read_more", "email_marketing.__yes__" and "email_marketing.__no__".
        return ConsentItem(
            key,
            translationsManager.resolve("$key.title"),
            description = translationsManager.resolve(key),
            translationsManager.resolve("$key.read_more"),
            yes = translationsManager.resolve("$key.__yes__"),
            no = translationsManager.resolve("$key.__no__")

        )
    }

    private fun isRequired(json: Any): Boolean {
        return try {
            // As in isShownInProfile, a missing or non-Boolean required flag defaults to true, so
            // an unanswered consent is shown unless it is explicitly marked not required.
            val value = (json as LinkedTreeMap<String, Any>)["required"]
            value as Boolean
        } catch (error: Exception) {
            true
        }
    }

    private fun submitConsents() {
        if (isAttached()) {
            view?.showProgress()
        }
        // Only the collected consent statuses are sent, with null as the first argument. Progress
        // stays visible until a save or error event arrives.
        updatePersonalDetailsInteractor.updatePersonalDetails(null, consentStatuses)
    }

    fun onPause() {
        // After this no events reach the presenter until loadConsents registers it again, so a
        // save result posted in the meantime is not handled here.
        eventBus.unregister(this)
    }

    companion object {
        /**
         * These consent ids need an email address or a phone number on the account before an
         * opt-in can advance.
         */
        private const val KEY_EMAIL_MARKETING = "email_marketing"
        private const val KEY_SMS_MARKETING = "sms_marketing"
    }
}
