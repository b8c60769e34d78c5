/*
 * Gathers the colour resource ids the rewards screens use as int constants, so callers refer to
 * RewardColors fields instead of R.color. Each field is a resource id, not an ARGB value. It has
 * to be resolved through a Context, for example with ContextCompat.getColor, before it can paint
 * anything.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** Colours of the rewards screens. */
public final class RewardColors {

    /**
     * This name and the other names also found in RewardDrawables and RewardStrings give a colour,
     * an icon and a label under one field name; there are fifteen such names, such as couponUsed,
     * pushOpened and wifiApproached.
     */
    public static final int appOpened = R.color.rewards_app_opened;

    public static final int audienceIn = R.color.rewards_audience_in;

    public static final int beaconApproached = R.color.rewards_beacon_approached;

    public static final int chartGradientEnd = R.color.rewards_chart_gradient_end;

    public static final int chartGradientStart = R.color.rewards_chart_gradient_start;

    public static final int chartText = R.color.rewards_chart_text;

    public static final int cookieTrackingGranted = R.color.rewards_cookie_tracking_granted;

    public static final int couponUsed = R.color.rewards_coupon_used;

    public static final int defaultTriggerColor = R.color.rewards_default_trigger_color;

    public static final int dmpProfilingGranted = R.color.rewards_dmp_profiling_granted;

    public static final int emailMarketingGranted = R.color.rewards_email_marketing_granted;

    public static final int emailOpened = R.color.rewards_email_opened;

    public static final int geofenceApproached = R.color.rewards_geofence_approached;

    public static final int linkClicked = R.color.rewards_link_clicked;

    public static final int loadingIndicator = R.color.rewards_loading_indicator;

    public static final int mallVisited = R.color.rewards_mall_visited;

    public static final int negativeText = R.color.rewards_negative_text;

    public static final int positiveText = R.color.rewards_positive_text;

    public static final int progressActive = R.color.rewards_progress_active;

    /**
     * Field names mix camelCase and snake_case as they stand; renaming one means updating every
     * caller, because code refers to the field name, not the resource name.
     */
    public static final int progress_core = R.color.rewards_progress_core;

    public static final int progress_frame = R.color.rewards_progress_frame;

    public static final int progress_gradient_end = R.color.rewards_progress_gradient_end;

    public static final int progress_gradient_start = R.color.rewards_progress_gradient_start;

    public static final int pushOpened = R.color.rewards_push_opened;

    public static final int rewardsMembershipGranted = R.color.rewards_membership_granted;

    public static final int rewards_icon_tint = R.color.rewards_icon_tint;

    public static final int smsMarketingGranted = R.color.rewards_sms_marketing_granted;

    public static final int wifiApproached = R.color.rewards_wifi_approached;
}
