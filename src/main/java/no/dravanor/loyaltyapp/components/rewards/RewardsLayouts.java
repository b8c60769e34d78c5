/*
 * Gathers the rewards screens' layout resource ids in one class, so rewards code can refer to its
 * layouts through these constants instead of the generated R class. Each constant copies one
 * R.layout id when the class is initialised, and the class holds no other state. Each id points at
 * a layout whose resource name is rewards_ followed by the constant's name in snake case. For
 * example, achievementViewTile reads rewards_achievement_view_tile and activity_rewards reads
 * rewards_activity_rewards.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** Layouts of the rewards screens. */
public final class RewardsLayouts {

    /**
     * The constant names mix camel case and snake case. Nothing ties a constant's name to its
     * resource, so renaming a layout file means changing the matching R reference here by hand.
     */
    public static final int achievementViewTile = R.layout.rewards_achievement_view_tile;

    public static final int activityPurchasedReward = R.layout.rewards_activity_purchased_reward;

    public static final int activity_reward_to_instant_purchase = R.layout.rewards_activity_reward_to_instant_purchase;

    public static final int activity_reward_to_purchase = R.layout.rewards_activity_reward_to_purchase;

    public static final int activity_rewards = R.layout.rewards_activity_rewards;

    public static final int activity_rewards_status = R.layout.rewards_activity_rewards_status;

    /**
     * confirmDialog, dialog_confirm_purchase and dialogRewardPurchase are three separate layouts,
     * each with its own rewards_ resource.
     */
    public static final int confirmDialog = R.layout.rewards_confirm_dialog;

    public static final int dialogRewardPurchase = R.layout.rewards_dialog_reward_purchase;

    public static final int dialog_confirm_purchase = R.layout.rewards_dialog_confirm_purchase;

    public static final int fragment_rewards_activities = R.layout.rewards_fragment_rewards_activities;

    public static final int infoDialog = R.layout.rewards_info_dialog;

    public static final int item_rewards_activities = R.layout.rewards_item_rewards_activities;

    public static final int item_rewards_activity_header = R.layout.rewards_item_rewards_activity_header;

    public static final int item_rewards_history = R.layout.rewards_item_rewards_history;

    public static final int loadingFooter = R.layout.rewards_loading_footer;

    public static final int noticeDialog = R.layout.rewards_notice_dialog;

    public static final int pointsHeader = R.layout.rewards_points_header;

    public static final int purchasedRewardItem = R.layout.rewards_purchased_reward_item;

    public static final int rewardItem = R.layout.rewards_reward_item;

    public static final int shopEmpty = R.layout.rewards_shop_empty;

    public static final int shopHeader = R.layout.rewards_shop_header;

    public static final int terms_dialog = R.layout.rewards_terms_dialog;

    public static final int view_reward_progress = R.layout.rewards_view_reward_progress;

    public static final int view_rewards_info = R.layout.rewards_view_rewards_info;

    public static final int view_rewards_terms_acceptance = R.layout.rewards_view_rewards_terms_acceptance;
}
