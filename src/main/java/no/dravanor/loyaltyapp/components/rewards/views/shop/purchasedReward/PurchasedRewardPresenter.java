/*
 * Drives the purchased-reward screen. It holds the current reward and view, logs each use step to
 * analytics, sends use requests and keeps the usage limit current. attachView subscribes to the
 * activation emitter, bindReward stores and renders the reward, and detachView ends both. A
 * confirmed use shows LOADING and calls the interactor. On success it stores the new usage,
 * schedules an emission at the reward's expiry and redraws progress. That later emission, filtered
 * to this reward's id, redraws the usage limit.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class PurchasedRewardPresenter {
    private final AnalyticsTracker3 analytics;
    private final Task postLogoutOperation;
    /**
     * Reward being shown; null until bindReward, and onCancelUse, onUseClicked and useReward throw
     * while it is null.
     */
    private PurchasedRewardRRO reward;
    private final DelayedEmitter rewardActivationManager;
    private final RewardsState rewardsRepository;
    /**
     * Emitter subscription made by attachView, cancelled and cleared in detachView.
     */
    private Subscription subscription;
    private final UseRewardInteractor useRewardInteractor;
    /**
     * Null while detached. Every view call below checks it, so results that arrive after detach
     * are dropped.
     */
    private PurchasedRewardView view;

    public PurchasedRewardPresenter(Task task, RewardsState rewardsState, UseRewardInteractor useRewardInteractor, DelayedEmitter delayedEmitter, AnalyticsTracker3 analyticsTracker) {
        Intrinsics.checkNotNullParameter(task, "postLogoutOperation");
        Intrinsics.checkNotNullParameter((Object)rewardsState, "rewardsRepository");
        Intrinsics.checkNotNullParameter((Object)useRewardInteractor, "userRewardInteractor");
        Intrinsics.checkNotNullParameter((Object)delayedEmitter, "rewardActivationManager");
        Intrinsics.checkNotNullParameter((Object)analyticsTracker, "analytics");
        this.postLogoutOperation = task;
        this.rewardsRepository = rewardsState;
        this.useRewardInteractor = useRewardInteractor;
        this.rewardActivationManager = delayedEmitter;
        this.analytics = analyticsTracker;
    }

    /**
     * Static accessors that let the anonymous UseRewardCallback in useReward read private fields.
     * They read at call time, so the callback sees the view and reward current when it fires.
     */
    public static final PurchasedRewardRRO access$getReward$p(PurchasedRewardPresenter purchasedRewardPresenter) {
        return purchasedRewardPresenter.reward;
    }

    public static final Task access$getPostLogoutOperation$p(PurchasedRewardPresenter purchasedRewardPresenter) {
        return purchasedRewardPresenter.postLogoutOperation;
    }

    public static final DelayedEmitter access$getRewardActivationManager$p(PurchasedRewardPresenter purchasedRewardPresenter) {
        return purchasedRewardPresenter.rewardActivationManager;
    }

    public static final RewardsState access$getRewardsRepository$p(PurchasedRewardPresenter purchasedRewardPresenter) {
        return purchasedRewardPresenter.rewardsRepository;
    }

    public static final PurchasedRewardView access$getView$p(PurchasedRewardPresenter purchasedRewardPresenter) {
        return purchasedRewardPresenter.view;
    }

    /**
     * Filter for emitter values: true only when the id equals the current reward's id; for
     * example, with reward 42 bound, 42 passes and 7 is dropped. With no reward bound the id is
     * compared with null.
     */
    private static final Boolean isCurrentReward(PurchasedRewardPresenter purchasedRewardPresenter, Integer rewardId) {
        Intrinsics.checkNotNullParameter(purchasedRewardPresenter, "this$0");
        PurchasedRewardRRO purchasedRewardRRO = purchasedRewardPresenter.reward;
        return Intrinsics.areEqual(rewardId, purchasedRewardRRO == null ? null : Integer.valueOf(purchasedRewardRRO.getId()));
    }

    /**
     * Ignores the emitted id and redraws the limit for whatever reward is bound, which the filter
     * has already matched.
     */
    private static final void refreshUsageLimit(PurchasedRewardPresenter purchasedRewardPresenter, Integer rewardId) {
        Intrinsics.checkNotNullParameter(purchasedRewardPresenter, "this$0");
        PurchasedRewardView purchasedRewardView = purchasedRewardPresenter.view;
        if (purchasedRewardView != null) {
            PurchasedRewardRRO purchasedRewardRRO = purchasedRewardPresenter.reward;
            purchasedRewardView.showUsageLimit(purchasedRewardRRO);
        }
    }

    public final void attachView(PurchasedRewardView purchasedRewardView) {
        Intrinsics.checkNotNullParameter(purchasedRewardView, "view");
        this.view = purchasedRewardView;
        PurchasedRewardPresenter presenter = this;
        // Emissions move to the main thread before filtering and redrawing, because the redraw
        // touches views.
        this.subscription = this.rewardActivationManager.getSubject().observeOn(AndroidSchedulers.mainThread()).filter(rewardId -> isCurrentReward(presenter, rewardId)).subscribe(rewardId -> refreshUsageLimit(presenter, rewardId));
    }

    public final void bindReward(PurchasedRewardRRO purchasedRewardRRO) {
        Intrinsics.checkNotNullParameter(purchasedRewardRRO, "purchasedReward");
        this.reward = purchasedRewardRRO;
        PurchasedRewardView purchasedRewardView = this.view;
        if (purchasedRewardView != null) {
            // Activation time is read from the rewards state at bind time, not from the reward.
            int activationTime = this.rewardsRepository.getRewardActivationTime();
            purchasedRewardView.showReward(purchasedRewardRRO, activationTime);
        }
    }

    public final void detachView() {
        this.view = null;
        // Flushes analytics on each detach, then cancels the subscription; clearing the field
        // makes a second detachView harmless.
        this.analytics.flush();
        Subscription currentSubscription = this.subscription;
        if (currentSubscription != null) {
            currentSubscription.unsubscribe();
        }
        this.subscription = null;
    }

    public final void onCancelUse() {
        AnalyticsTracker3 analyticsTracker3 = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        Intrinsics.checkNotNull(purchasedRewardRRO);
        int rewardId = purchasedRewardRRO.getId();
        analyticsTracker3.trackUseCancelled(rewardId);
    }

    /**
     * Logs the click, then decides by isExpired and hasUsage. isExpired true with usage left opens
     * the confirm dialog; isExpired true without usage does nothing more; isExpired false shows
     * not-eligible.
     */
    public final void onUseClicked() {
        AnalyticsTracker3 analyticsTracker3 = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        Intrinsics.checkNotNull(purchasedRewardRRO);
        int rewardId = purchasedRewardRRO.getId();
        analyticsTracker3.trackUseClicked(rewardId);
        purchasedRewardRRO = this.reward;
        if (purchasedRewardRRO != null) {
            if (RewardExpiryKt.isExpired(purchasedRewardRRO)) {
                if (purchasedRewardRRO.hasUsage()) {
                    PurchasedRewardView purchasedRewardView = this.view;
                    if (purchasedRewardView != null) {
                        int activationTime = this.rewardsRepository.getRewardActivationTime();
                        purchasedRewardView.showConfirmDialog(activationTime);
                    }
                }
            } else {
                PurchasedRewardView purchasedRewardView = this.view;
                if (purchasedRewardView != null) {
                    purchasedRewardView.showNotEligible();
                }
            }
        }
    }

    /**
     * Runs after the user confirms: logs the confirmation, shows LOADING and sends the use request
     * for the current reward id.
     */
    public final void useReward() {
        AnalyticsTracker3 analyticsTracker3 = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        Intrinsics.checkNotNull(purchasedRewardRRO);
        int rewardId = purchasedRewardRRO.getId();
        analyticsTracker3.trackUseConfirmed(rewardId);
        PurchasedRewardView purchasedRewardView = this.view;
        if (purchasedRewardView != null) {
            purchasedRewardView.showState(PurchasedRewardViewState.LOADING);
        }
        UseRewardInteractor interactor = this.useRewardInteractor;
        purchasedRewardRRO = this.reward;
        Intrinsics.checkNotNull(purchasedRewardRRO);
        int usedRewardId = purchasedRewardRRO.getId();
        interactor.useReward(usedRewardId, new UseRewardCallback(){

            @Override
            public void onFailure() {
                PurchasedRewardView currentView = PurchasedRewardPresenter.access$getView$p(PurchasedRewardPresenter.this);
                if (currentView != null) {
                    currentView.showState(PurchasedRewardViewState.CONTENT);
                }
                if ((currentView = PurchasedRewardPresenter.access$getView$p(PurchasedRewardPresenter.this)) != null) {
                    currentView.showUseError();
                }
            }

            @Override
            public void onSuccess(PurchasedRewardUsageRRO purchasedRewardUsageRRO) {
                Intrinsics.checkNotNullParameter(purchasedRewardUsageRRO, "response");
                PurchasedRewardView currentView = PurchasedRewardPresenter.access$getView$p(PurchasedRewardPresenter.this);
                if (currentView != null) {
                    currentView.showState(PurchasedRewardViewState.CONTENT);
                }
                PurchasedRewardRRO currentReward = PurchasedRewardPresenter.access$getReward$p(PurchasedRewardPresenter.this);
                if (currentReward != null) {
                    PurchasedRewardPresenter presenter = PurchasedRewardPresenter.this;
                    PurchasedRewardPresenter.access$getRewardsRepository$p(presenter).setRewardUsage(currentReward.getId(), purchasedRewardUsageRRO);
                    currentReward.setUsage(purchasedRewardUsageRRO);
                    // setUsage has already run, so getSecondsUntilExpiry reads the reward with its
                    // new usage. When the emission fires, the filter in attachView matches this id
                    // and the limit is redrawn.
                    PurchasedRewardPresenter.access$getRewardActivationManager$p(presenter).scheduleEmit(currentReward.getId(), RewardExpiryKt.getSecondsUntilExpiry(currentReward));
                    PurchasedRewardView presenterView = PurchasedRewardPresenter.access$getView$p(presenter);
                    if (presenterView != null) {
                        presenterView.showRewardProgress(currentReward, PurchasedRewardPresenter.access$getRewardsRepository$p(presenter).getRewardActivationTime());
                    }
                }
            }

            @Override
            public void onTokenExpired() {
                PurchasedRewardPresenter.access$getPostLogoutOperation$p(PurchasedRewardPresenter.this).execute();
                PurchasedRewardView currentView = PurchasedRewardPresenter.access$getView$p(PurchasedRewardPresenter.this);
                if (currentView != null) {
                    currentView.showSessionExpired();
                }
            }
        });
    }

}
