/*
 * Sends each rewards call to the DMP tracker under a literal "rewards:" key. Screen, tab, program
 * and shop calls send the key alone. Calls about one reward go through a helper that attaches its
 * id and, only for trackRewardOpened, a source. flush passes straight to the tracker.
 */
package com.zenronix.loyaltyapp.app;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/** The rewards screens' tracker (RewardsConfig.getAnalytics()): each call a "rewards:..." event of the DMP tracker. */
public final class RewardsAnalytics implements AnalyticsTracker3 {
    /**
     * The one tracker every call writes to; it is given at construction and never replaced.
     */
    private final Tracker tracker;

    public RewardsAnalytics(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * reward_id is always put as an int; source is put only when not null, as its toString() text.
     * For example, trackRewardOpened(s, 7) sends rewards:reward_opened with reward_id 7 and source
     * set to s.toString(), while trackRewardUse(7) sends only reward_id 7.
     */
    private void track(String event, int rewardId, Object source) {
        EventProperties properties = new EventProperties();
        properties.putInt("reward_id", rewardId);
        // Any object is accepted, so the stored text is whatever its toString() returns.
        if (source != null) properties.putString("source", source.toString());
        tracker.trackEvent(event, properties);
    }

    /**
     * From here to trackShopClosed, every call sends its key with no properties, so these events
     * carry no reward id.
     */
    @Override public void trackRewardsOpened() { tracker.trackEventWithoutProperties("rewards:rewards_opened"); }
    @Override public void trackRewardsStatusViewed() { tracker.trackEventWithoutProperties("rewards:rewards_status_viewed"); }
    @Override public void trackScreenShown() { tracker.trackEventWithoutProperties("rewards:screen_shown"); }
    @Override public void trackScreenClosed() { tracker.trackEventWithoutProperties("rewards:screen_closed"); }
    @Override public void trackPointsScreen() { tracker.trackEventWithoutProperties("rewards:points_screen"); }
    @Override public void trackRefresh() { tracker.trackEventWithoutProperties("rewards:refresh"); }
    @Override public void trackInfoClicked() { tracker.trackEventWithoutProperties("rewards:info_clicked"); }
    @Override public void trackAchievementsTabOpened() { tracker.trackEventWithoutProperties("rewards:achievements_tab_opened"); }
    @Override public void trackHistoryTabOpened() { tracker.trackEventWithoutProperties("rewards:history_tab_opened"); }
    @Override public void trackActivitiesScreenOpened() { tracker.trackEventWithoutProperties("rewards:activities_screen_opened"); }
    @Override public void trackJoinProgram() { tracker.trackEventWithoutProperties("rewards:join_program"); }
    /**
     * trackLeaveProgram and the clicked, confirmed, declined and failed calls are five separate
     * keys; each is sent only when its own method is called.
     */
    @Override public void trackLeaveProgram() { tracker.trackEventWithoutProperties("rewards:leave_program"); }
    @Override public void trackLeaveProgramClicked() { tracker.trackEventWithoutProperties("rewards:leave_program_clicked"); }
    @Override public void trackLeaveProgramConfirmed() { tracker.trackEventWithoutProperties("rewards:leave_program_confirmed"); }
    @Override public void trackLeaveProgramDeclined() { tracker.trackEventWithoutProperties("rewards:leave_program_declined"); }
    @Override public void trackLeaveProgramFailed() { tracker.trackEventWithoutProperties("rewards:leave_program_failed"); }
    @Override public void trackLocalDataReset() { tracker.trackEventWithoutProperties("rewards:local_data_reset"); }
    @Override public void trackShopViewed() { tracker.trackEventWithoutProperties("rewards:shop_viewed"); }
    @Override public void trackShopResumed() { tracker.trackEventWithoutProperties("rewards:shop_resumed"); }
    @Override public void trackShopClosed() { tracker.trackEventWithoutProperties("rewards:shop_closed"); }
    /**
     * The only call that passes a source; the helper turns the Source value into text.
     */
    @Override public void trackRewardOpened(Source source, int rewardId) { track("rewards:reward_opened", rewardId, source); }
    /**
     * From here on, each call passes null as source, so only reward_id is attached.
     */
    @Override public void trackRewardInfoClick(int rewardId) { track("rewards:reward_info_click", rewardId, null); }
    @Override public void trackRewardPurchase(int rewardId) { track("rewards:reward_purchase", rewardId, null); }
    @Override public void trackPurchaseDialogShown(int rewardId) { track("rewards:purchase_dialog_shown", rewardId, null); }
    @Override public void trackPurchaseConfirmationShown(int rewardId) { track("rewards:purchase_confirmation_shown", rewardId, null); }
    /**
     * Purchase dialog, confirmation, confirm and cancel are separate events, all carrying the same
     * reward id.
     */
    @Override public void trackPurchaseConfirmed(int rewardId) { track("rewards:purchase_confirmed", rewardId, null); }
    @Override public void trackPurchaseCancelled(int rewardId) { track("rewards:purchase_cancelled", rewardId, null); }
    @Override public void trackPurchasedRewardLoad(int rewardId) { track("rewards:purchased_reward_load", rewardId, null); }
    @Override public void trackRewardUse(int rewardId) { track("rewards:reward_use", rewardId, null); }
    @Override public void trackUseClicked(int rewardId) { track("rewards:use_clicked", rewardId, null); }
    @Override public void trackUseConfirmed(int rewardId) { track("rewards:use_confirmed", rewardId, null); }
    @Override public void trackUseCancelled(int rewardId) { track("rewards:use_cancelled", rewardId, null); }

    /**
     * Adds no event; it only calls the tracker's flush.
     */
    @Override public void flush() { tracker.flush(); }
}
