/*
 * Gathers the string resource ids the rewards screens show, as int constants. Each one is turned
 * into text with Context.getString or getResources().getString, and any format arguments a string
 * takes are supplied at that call.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** Strings of the rewards screens. */
public final class RewardStrings {

    /**
     * The capitalised names, from Could_Not_Check_Reward_Status to Terms_Not_Accepted, map to
     * rewards_-prefixed resources like the rest. Three of them have a lower-case twin below with
     * the same id: Expires_For_Purchase, Level_Too_Low and Not_Enough_Points.
     */
    public static final int Could_Not_Check_Reward_Status = R.string.rewards_could_not_check_reward_status;

    public static final int Expiration_Confirm = R.string.rewards_expiration_confirm;

    public static final int Expires_For_Purchase = R.string.rewards_expires_for_purchase;

    public static final int Level_Locked = R.string.rewards_level_locked;

    public static final int Level_Too_Low = R.string.rewards_level_too_low;

    public static final int Not_Enough_Points = R.string.rewards_not_enough_points;

    public static final int Reward_Purchased_Confirmation = R.string.rewards_reward_purchased_confirmation;

    public static final int Reward_Redeem_Error = R.string.rewards_reward_redeem_error;

    public static final int Terms_Not_Accepted = R.string.rewards_terms_not_accepted;

    /**
     * This name and fourteen others match fields in RewardColors and RewardDrawables (audienceIn,
     * couponUsed, wifiApproached and so on), giving the label for the same entry that those
     * classes colour and draw.
     */
    public static final int appOpened = R.string.rewards_app_opened;

    public static final int audienceIn = R.string.rewards_audience_in;

    public static final int beaconApproached = R.string.rewards_beacon_approached;

    public static final int cookieTrackingGranted = R.string.rewards_cookie_tracking_granted;

    public static final int correction = R.string.rewards_correction;

    public static final int couponUsed = R.string.rewards_coupon_used;

    public static final int dmpProfilingGranted = R.string.rewards_dmp_profiling_granted;

    public static final int emailMarketingGranted = R.string.rewards_email_marketing_granted;

    public static final int emailOpened = R.string.rewards_email_opened;

    public static final int expiration = R.string.rewards_expiration;

    public static final int geofenceApproached = R.string.rewards_geofence_approached;

    public static final int linkClicked = R.string.rewards_link_clicked;

    public static final int mallVisited = R.string.rewards_mall_visited;

    public static final int pointsHistoryEarned = R.string.rewards_points_history_earned;

    public static final int pointsHistoryUsed = R.string.rewards_points_history_used;

    public static final int purchasedEmptyText = R.string.rewards_purchased_empty_text;

    public static final int purchasedTabInstantTitle = R.string.rewards_purchased_tab_instant_title;

    public static final int pushOpened = R.string.rewards_push_opened;

    public static final int rewardNotEligible = R.string.rewards_reward_not_eligible;

    /**
     * rewardPurchase shares its name with RewardDrawables.rewardPurchase but has no field of that
     * name in RewardColors.
     */
    public static final int rewardPurchase = R.string.rewards_reward_purchase;

    public static final int rewardsMembershipGranted = R.string.rewards_membership_granted;

    public static final int rewards_exclusive = R.string.rewards_exclusive;

    public static final int rewards_expires_for_purchase = R.string.rewards_expires_for_purchase;

    public static final int rewards_leave_program_error = R.string.rewards_leave_program_error;

    public static final int rewards_leave_program_success = R.string.rewards_leave_program_success;

    public static final int rewards_level_too_low = R.string.rewards_level_too_low;

    /**
     * rewards_not_enough_points and rewards_not_enough_points_message are two different resources;
     * only the first has the same id as Not_Enough_Points.
     */
    public static final int rewards_not_enough_points = R.string.rewards_not_enough_points;

    public static final int rewards_not_enough_points_message = R.string.rewards_not_enough_points_message;

    public static final int rewards_points = R.string.rewards_points;

    public static final int rewards_purchase_error = R.string.rewards_purchase_error;

    public static final int rewards_purchase_limit_reached = R.string.rewards_purchase_limit_reached;

    public static final int rewards_session_expired = R.string.rewards_session_expired;

    /**
     * The rw_ fields point to resources that are themselves named rw_, while every other field
     * points to a rewards_-prefixed resource. A resource name therefore can't be derived from a
     * field name by adding rewards_ in every case.
     */
    public static final int rw_activation_dialog = R.string.rw_activation_dialog;

    public static final int rw_activity_type_other = R.string.rw_activity_type_other;

    public static final int rw_no_usage = R.string.rw_no_usage;

    public static final int rw_rule_unlimited = R.string.rw_rule_unlimited;

    public static final int rw_seconds_text = R.string.rw_seconds_text;

    public static final int rw_show_it = R.string.rw_show_it;

    /**
     * sessionExpired and rewards_session_expired are the same id,
     * R.string.rewards_session_expired, so changing that resource's text changes what both show.
     */
    public static final int sessionExpired = R.string.rewards_session_expired;

    public static final int shopEmptyText = R.string.rewards_shop_empty_text;

    public static final int smsMarketingGranted = R.string.rewards_sms_marketing_granted;

    public static final int usageLimitLabel = R.string.rewards_usage_limit_label;

    public static final int useRewardDialogTitle = R.string.rewards_use_reward_dialog_title;

    public static final int useRewardError = R.string.rewards_use_reward_error;

    public static final int wifiApproached = R.string.rewards_wifi_approached;
}
