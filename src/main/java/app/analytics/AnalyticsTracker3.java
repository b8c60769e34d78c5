/*
 * Declares the events that the rewards screens report: program membership, tabs, the shop, and the
 * purchase and use of single rewards. Every reward event identifies its reward by an int id. No
 * method has a default.
 */
package app.analytics;

/**
 * Tracker of the rewards screens. Implemented by the application.
 */
public interface AnalyticsTracker3 {

    /** Where a reward was opened from. */
    enum Source {
        /**
         * Passed only to trackRewardOpened, to tell whether the reward was opened from the shop
         * list or from the shop history.
         */
        SHOP,
        SHOP_HISTORY
    }

    void trackRewardsOpened();

    void trackRewardsStatusViewed();

    void trackScreenShown();

    void trackScreenClosed();

    void trackPointsScreen();

    void trackRefresh();

    void trackInfoClicked();

    void trackAchievementsTabOpened();

    void trackHistoryTabOpened();

    void trackActivitiesScreenOpened();

    void trackJoinProgram();

    void trackLeaveProgram();

    void trackLeaveProgramClicked();

    void trackLeaveProgramConfirmed();

    void trackLeaveProgramDeclined();

    void trackLeaveProgramFailed();

    void trackLocalDataReset();

    void trackShopViewed();

    void trackShopResumed();

    void trackShopClosed();

    void trackRewardOpened(Source source, int rewardId);

    void trackRewardInfoClick(int rewardId);

    void trackRewardPurchase(int rewardId);

    /**
     * The purchase events share one reward id, so a dialog, its confirmation and the outcome can
     * be matched to each other.
     */
    void trackPurchaseDialogShown(int rewardId);

    void trackPurchaseConfirmationShown(int rewardId);

    void trackPurchaseConfirmed(int rewardId);

    void trackPurchaseCancelled(int rewardId);

    void trackPurchasedRewardLoad(int rewardId);

    void trackRewardUse(int rewardId);

    void trackUseClicked(int rewardId);

    void trackUseConfirmed(int rewardId);

    void trackUseCancelled(int rewardId);

    void flush();
}
