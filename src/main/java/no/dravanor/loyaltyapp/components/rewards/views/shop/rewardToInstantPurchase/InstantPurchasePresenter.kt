/*
 * Coordinates a reward detail screen: it holds the selected reward, the user's points and level,
 * and any purchased copy of that reward. It sends purchase and use requests through two
 * interactors and maps each callback to a view state or dialog. setupReward must run before the
 * other reward methods, because they dereference reward with !!. Callbacks reach the view only
 * through a nullable reference, so results that arrive after detachView change presenter state but
 * show nothing.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase

import app.analytics.AnalyticsTracker3

import no.dravanor.loyaltyapp.components.identity.session.Task
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt.getSecondsUntilExpiry
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt.isExpired

class InstantPurchasePresenter(private val interactor: PurchaseRewardInteractor,
                               private val postLogoutOperation: Task,
                               private val analytics: AnalyticsTracker3,
                               private val config: RewardsConfig,
                               private val rewardsRepository: RewardsState,
                               private val userRewardInteractor: UseRewardInteractor,
                               private val rewardActivationManager: DelayedEmitter) {

    /**
     * Assigned only by attachView and detachView. Each use is null-safe, so a detached presenter
     * keeps working without a screen.
     */
    var view: RewardToInstantPurchaseView? = null
        private set

    /**
     * Set by setupReward and replaced after a successful purchase with a copy that has one less
     * item in stock.
     */
    var reward: RewardRRO? = null
    /**
     * Captured in setupReward and not refreshed after a purchase.
     */
    private var userPoints: Int = 0
    private var memberLevel: Int = 0

    /**
     * Computed only in setupReward and passed to the view there.
     */
    private var canPurchase: Boolean = false
    /**
     * Found by matching reward id in the repository's purchased rewards. It is null when there is
     * no match or no list.
     */
    private var purchasedReward: PurchasedRewardRRO? = null

    fun attachView(view: RewardToInstantPurchaseView) {
        this.view = view
    }

    /**
     * Flushes analytics so events queued while the screen was shown are sent.
     */
    fun detachView() {
        this.view = null
        analytics.flush()
    }

    /**
     * Only points are compared here: a price of 500 with 500 points passes. The member level is
     * not checked, unlike in canPurchase.
     */
    fun showPurchaseIfAffordable() {
        if (reward!!.price <= userPoints) {
            analytics.trackPurchaseConfirmationShown(reward!!.id)
            view?.shareReward()
        }
    }

    fun trackRewardInfoClick() {
        analytics.trackRewardInfoClick(reward!!.id)
    }

    /**
     * Shows loading first. Every callback except onTokenExpired then returns the view to CONTENT.
     */
    fun purchaseReward() {
        view?.setViewState(ViewState.LOADING)
        analytics.trackRewardPurchase(reward!!.id)
        interactor.purchaseReward(reward!!.id, object : PurchaseRewardCallback {
            override fun onSuccess() {
                // Stock is updated only when the reward reports a remaining stock. A stock of 3
                // becomes 2, while 0 stays 0 so it never goes negative, and the view is refreshed
                // in both cases.
                if (reward?.remaining_stock != null) {
                    val currentStock = reward!!.remaining_stock!!.toInt()
                    if (currentStock > 0) {
                        reward = reward!!.copy(remaining_stock = (currentStock - 1))
                    }
                    view?.setReward(reward!!)
                }
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showPurchaseSuccess()
                }
            }

            override fun onNotEnoughPoints() {
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showNotEnoughPointsError()
                }
            }

            override fun onMemberLevelNotHighEnough() {
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showLevelTooLow()
                }
            }

            override fun onLimitExceeded() {
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showLimitExceededError()
                }
            }

            // Runs the logout task and notifies the view without resetting it from LOADING.
            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.onSessionExpired()
            }

            override fun onFailure() {
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showRetryDialog()
                }
            }
        })
    }

    /**
     * The lookup depends on reward already being set by setupReward.
     */
    fun loadPurchasedReward() {
        purchasedReward = rewardsRepository.getPurchasedRewards()?.rewards?.firstOrNull { it.id == reward!!.id }

        analytics.trackPurchasedRewardLoad(purchasedReward!!.id)

        // Not expired shows the confirm dialog. Expired with usage starts consumeReward. Expired
        // without usage does nothing.
        purchasedReward?.let {
            if (isExpired(it)) {
                if (it.hasUsage()) {
                    consumeReward()
                }
            } else {
                view?.showConfirmDialog()
            }
        }
    }

    /**
     * canPurchase requires points >= price, plus the level check only in WITH_LEVELS mode. For
     * example, price 200, points 250, required level 3 and member level 2 gives false with levels
     * and true otherwise.
     */
    fun setupReward(currentRewardSavedInstance: RewardRRO, userPoints: Int, memberLevel: Int) {
        this.reward = currentRewardSavedInstance
        this.userPoints = userPoints
        this.memberLevel = memberLevel
        canPurchase = userPoints >= currentRewardSavedInstance.price &&
                (if (config.levelTypeConfig == LevelDisplayMode.WITH_LEVELS)
                    memberLevel >= currentRewardSavedInstance.required_member_level
                else
                    true)

        // Same id lookup as loadPurchasedReward, so the view learns whether this reward was
        // already bought.
        purchasedReward = rewardsRepository.getPurchasedRewards()?.rewards?.firstOrNull { it.id == currentRewardSavedInstance.id }
        view?.showReward(currentRewardSavedInstance, canPurchase, purchasedReward, rewardsRepository.getRewardActivationTime())
    }

    /**
     * Reached only from loadPurchasedReward, after purchasedReward has been looked up.
     */
    private fun consumeReward() {
        analytics.trackRewardUse(purchasedReward!!.id)
        view?.setViewState(ViewState.LOADING)
        userRewardInteractor.useReward(purchasedReward!!.id, object : UseRewardCallback {
            override fun onSuccess(response: PurchasedRewardUsageRRO) {
                view?.setViewState(ViewState.CONTENT)

                // The usage is written to both the repository and the local object so they agree.
                // The local object is updated before getSecondsUntilExpiry receives it, so the
                // scheduled emit uses the new usage.
                purchasedReward?.let {
                    rewardsRepository.setRewardUsage(it.id, response)
                    it.usage = response

                    rewardActivationManager.scheduleEmit(it.id, getSecondsUntilExpiry(it))
                    view?.showPurchasedReward(it, rewardsRepository.getRewardActivationTime())
                }
            }

            // Same session handling as in purchaseReward: logout task first, then the view
            // callback.
            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.onSessionExpired()
            }

            override fun onFailure() {
                view?.let {
                    it.setViewState(ViewState.CONTENT)
                    it.showRetryDialog()
                }
            }
        })
    }
}
