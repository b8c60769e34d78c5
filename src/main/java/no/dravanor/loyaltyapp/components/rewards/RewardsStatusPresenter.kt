/*
 * Drives the membership status screen by asking the interactors for status or for leaving the
 * program, then turning each callback into state changes and messages on the attached view. The
 * view is held only between attachView and detachView, and every view call goes through a null
 * check. So results that arrive after detach are dropped, while side effects such as clearing
 * stores or logging out still run.
 */
package no.dravanor.loyaltyapp.components.rewards

import app.analytics.AnalyticsTracker3
import no.dravanor.loyaltyapp.components.identity.session.Task
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences

class RewardsStatusPresenter(
    private val getStatusInteractor: GetStatusInteractor,
    private val postLogoutOperation: Task,
    private val maximumPointsStorage: MaximumPointsPreferences,
    private val leaveProgramInteractor: LeaveProgramInteractor,
    private val rewardsRepository: RewardsState,
    private val rewardsOnboardingStorage: OnboardingPreferences,
    private val analytics: AnalyticsTracker3
) {
    private var view: RewardsStatusView? = null
    fun attachView(view: RewardsStatusView) {
        this.view = view
    }
    fun detachView() {
        this.view = null
        // Queued analytics events are flushed when the screen goes away.
        analytics.flush()
    }
    fun trackScreenView() {
        analytics.trackLeaveProgramDeclined()
    }
    fun leaveProgram() {
        // The loading panel covers the screen until one of the three outcomes replaces it.
        view?.showState(MembershipState.LOADING)
        analytics.trackLeaveProgramConfirmed()
        leaveProgramInteractor.leave(object : LeaveProgramCallback {
            override fun onSuccess() {
                // The onboarding and maximum-points flags and the rewards state are cleared before
                // the app is restarted.
                rewardsOnboardingStorage.resetFlag()
                maximumPointsStorage.resetFlag()
                rewardsRepository.clear()

                view?.showLeaveSuccess()
                view?.restartApp()
            }
            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.showTokenExpired()
            }
            override fun onFailure() {
                // Failure puts the membership panel back, since the user is still a member, and
                // shows an error toast.
                view?.showState(MembershipState.MEMBERSHIP)
                view?.showError()
            }
        })
    }
    fun refreshStatus() {
        analytics.trackRewardsStatusViewed()
        view?.showState(MembershipState.LOADING)
        // Status is always requested from page 1, with the interactor's page size.
        val firstPage = 1
        getStatusInteractor.getStatus(firstPage, object : GetStatusCallback {
            override fun onSuccess(status: StatusRRO) {
                view?.let {
                    // Only the membership flag is read from the response.
                    val newState = if (status.membership) MembershipState.MEMBERSHIP else MembershipState.NOT_A_MEMBER
                    it.showState(newState)
                }
            }
            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.showTokenExpired()
            }
            override fun onFailure() {
                view?.showState(MembershipState.ERROR)
            }
        })
    }
    fun showInfo() {
        analytics.trackLeaveProgramClicked()
        view?.showOptOutDialog()
    }
}
