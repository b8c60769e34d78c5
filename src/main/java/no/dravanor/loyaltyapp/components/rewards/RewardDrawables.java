/*
 * Gathers the drawable resource ids of the rewards screens as int constants. Each value is an id
 * to be resolved through Resources or passed to setImageResource or setBackgroundResource, not a
 * Drawable object.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** Drawables of the rewards screens. */
public final class RewardDrawables {

    public static final int activityTypeOther = R.drawable.rewards_activity_type_other;

    /**
     * The fifteen names shared with RewardColors and RewardStrings, appOpened among them, give
     * each entry its icon; activityTypeOther, correctionIcon and defaultIcon have no field of the
     * same name in RewardColors.
     */
    public static final int appOpened = R.drawable.rewards_app_opened;

    public static final int audienceIn = R.drawable.rewards_audience_in;

    public static final int beaconApproached = R.drawable.rewards_beacon_approached;

    public static final int cookieTrackingGranted = R.drawable.rewards_cookie_tracking_granted;

    public static final int correctionIcon = R.drawable.rewards_correction_icon;

    public static final int couponUsed = R.drawable.rewards_coupon_used;

    public static final int defaultIcon = R.drawable.rewards_default_icon;

    public static final int dmpProfilingGranted = R.drawable.rewards_dmp_profiling_granted;

    public static final int emailMarketingGranted = R.drawable.rewards_email_marketing_granted;

    public static final int emailOpened = R.drawable.rewards_email_opened;

    public static final int geofenceApproached = R.drawable.rewards_geofence_approached;

    /**
     * Tab images come in active and inactive pairs (achievements, history, purchased, shop); each
     * pair holds two separate resources, so restyling a tab means changing both.
     */
    public static final int ic_achievements_active = R.drawable.rewards_ic_achievements_active;

    public static final int ic_achievements_inactive = R.drawable.rewards_ic_achievements_inactive;

    public static final int ic_history_active = R.drawable.rewards_ic_history_active;

    public static final int ic_history_inactive = R.drawable.rewards_ic_history_inactive;

    public static final int linkClicked = R.drawable.rewards_link_clicked;

    public static final int mallVisited = R.drawable.rewards_mall_visited;

    public static final int negativeBackground = R.drawable.rewards_negative_background;

    public static final int positiveBackground = R.drawable.rewards_positive_background;

    public static final int purchasedTabActive = R.drawable.rewards_purchased_tab_active;

    public static final int purchasedTabInactive = R.drawable.rewards_purchased_tab_inactive;

    public static final int pushOpened = R.drawable.rewards_push_opened;

    /**
     * rewardPlaceholder and reward_placeholder hold the same id,
     * R.drawable.rewards_reward_placeholder, so either name shows the same image;
     * rewards_placeholder further down points to a different resource,
     * R.drawable.rewards_placeholder.
     */
    public static final int rewardPlaceholder = R.drawable.rewards_reward_placeholder;

    public static final int rewardPurchase = R.drawable.rewards_reward_purchase;

    public static final int reward_placeholder = R.drawable.rewards_reward_placeholder;

    public static final int rewardsMembershipGranted = R.drawable.rewards_membership_granted;

    public static final int rewards_placeholder = R.drawable.rewards_placeholder;

    public static final int shopTabActive = R.drawable.rewards_shop_tab_active;

    public static final int shopTabInactive = R.drawable.rewards_shop_tab_inactive;

    public static final int smsMarketingGranted = R.drawable.rewards_sms_marketing_granted;

    public static final int wifiApproached = R.drawable.rewards_wifi_approached;
}
