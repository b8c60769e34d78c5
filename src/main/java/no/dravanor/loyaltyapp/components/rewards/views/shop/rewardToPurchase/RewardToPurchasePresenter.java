/*
 * Drives the screen for buying one reward. updateReward stores the reward and the member's points
 * and level, works out whether the reward can be bought, and shows it on the attached view.
 * showPurchaseConfirmation, confirmPurchase and onPurchaseCancelled all read that stored reward,
 * so updateReward must run first. confirmPurchase sends the purchase through the interactor and
 * maps each callback outcome to one view message, and each step is also reported to analytics. The
 * view is optional: attachView and detachView set and clear it, and each view call is skipped
 * while it is null.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;

public final class RewardToPurchasePresenter {

    /**
     * Null until updateReward runs; the methods that read it throw a NullPointerException before
     * then.
     */
    private RewardRRO reward;
    private int points;
    private int memberLevel;
    private boolean canPurchase;

    private RewardPurchaseView view;

    private final PurchaseRewardInteractor interactor;
    private final Task postLogoutOperation;
    private final AnalyticsTracker3 analytics;
    private final RewardsConfig config;

    public RewardToPurchasePresenter(PurchaseRewardInteractor interactor, Task postLogoutOperation,
                                     AnalyticsTracker3 analytics, RewardsConfig config) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(postLogoutOperation, "postLogoutOperation");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(config, "config");

        this.interactor = interactor;
        this.postLogoutOperation = postLogoutOperation;
        this.analytics = analytics;
        this.config = config;
    }

    public final void attachView(RewardPurchaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;

    }

    public final void detachView() {
        this.view = null;

        // Pending analytics events are flushed whenever the screen detaches.
        analytics.flush();
    }

    /**
     * @return the view, or null if there is none
     */
    public final RewardPurchaseView getView() {
        return this.view;
    }

    public final void showPurchaseConfirmation() {
        Intrinsics.checkNotNull(reward);
        // Only the price is compared here, not the member level. With a price of 500 and 400
        // points, nothing is tracked or shown.
        if (reward.getPrice() <= points) {
            analytics.trackPurchaseDialogShown(reward.getId());
            if (this.view != null) {
                view.showPurchaseConfirmation();
            }
        }
    }

    public final void onPurchaseCancelled() {
        analytics.trackPurchaseCancelled(reward.getId());
    }

    public final void confirmPurchase() {
        if (this.view != null) {
            view.setState(ViewState.LOADING);
        }

        analytics.trackPurchaseConfirmed(reward.getId());
        // The callbacks read the view through getView when they fire, so a view detached before
        // the result arrives receives nothing.
        interactor.purchaseReward(reward.getId(), new PurchaseRewardCallback() {
            @Override
            public void onFailure() {
                if (getView() != null) {
                    getView().setState(ViewState.CONTENT);
                }

                if (getView() != null) {
                    getView().showPurchaseError();
                }
            }

            @Override
            public void onLimitExceeded() {
                if (getView() != null) {
                    getView().setState(ViewState.CONTENT);
                }

                if (getView() != null) {
                    getView().showLimitExceeded();
                }
            }

            @Override
            public void onMemberLevelNotHighEnough() {
                if (getView() != null) {
                    getView().setState(ViewState.CONTENT);
                }

                if (getView() != null) {
                    getView().showMemberLevelTooLow();
                }
            }

            @Override
            public void onNotEnoughPoints() {
                if (getView() != null) {
                    getView().setState(ViewState.CONTENT);
                }

                if (getView() != null) {
                    getView().showNotEnoughPoints();
                }
            }

            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().setState(ViewState.CONTENT);
                }

                if (getView() != null) {
                    getView().showPurchaseSuccess();
                }
            }

            @Override
            public void onTokenExpired() {
                // This outcome runs the post-logout task before telling the view, and leaves the
                // view state as it is.
                postLogoutOperation.execute();

                if (getView() != null) {
                    getView().showSessionExpired();
                }
            }
        });
    }


    public final void updateReward(RewardRRO currentRewardSavedInstance, int points, int memberLevel) {
        Intrinsics.checkNotNullParameter(currentRewardSavedInstance, "currentRewardSavedInstance");

        reward = currentRewardSavedInstance;
        this.points = points;
        this.memberLevel = memberLevel;

        Intrinsics.checkNotNull(currentRewardSavedInstance);
        // The reward can be bought with enough points and, only in WITH_LEVELS mode, a high enough
        // level. With price 500, points 600, level 2 and required level 3, this gives false with
        // WITH_LEVELS and true in any other mode.
        canPurchase = points >= currentRewardSavedInstance.getPrice() &&
                !(config.getLevelTypeConfig() == LevelDisplayMode.WITH_LEVELS && this.memberLevel < reward.getRequired_member_level());
        // With no view attached the result is only stored, and attachView does not replay it; the
        // view sees it on a later updateReward.
        if (this.view != null) {
            view.showReward(reward, canPurchase);
        }
    }
}
