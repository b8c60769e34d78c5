/*
 * Holds R.id values as int constants, each meant for findViewById or for comparison with a view's
 * id. The resource names carry a rewards_ prefix that the field names leave out; for example,
 * rewardToPurchaseButton is R.id.rewards_reward_to_purchase_button.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** View ids of the reward-to-purchase screen. */
public final class RewardIds {

    public static final int rewardRemainingStock = R.id.rewards_reward_remaining_stock;

    public static final int rewardToPurchaseAvailableUntil = R.id.rewards_reward_to_purchase_available_until;

    public static final int rewardToPurchaseButton = R.id.rewards_reward_to_purchase_button;

    public static final int rewardToPurchaseContent = R.id.rewards_reward_to_purchase_content;

    public static final int rewardToPurchaseDescription = R.id.rewards_reward_to_purchase_description;

    /**
     * The Dialog ids (cancel, confirm, name, points) sit with the screen's other ids. A lookup
     * only finds a view with one of these ids inside the view tree whose layout declares it, so it
     * has to search from that tree's root.
     */
    public static final int rewardToPurchaseDialogCancel = R.id.rewards_reward_to_purchase_dialog_cancel;

    public static final int rewardToPurchaseDialogConfirm = R.id.rewards_reward_to_purchase_dialog_confirm;

    public static final int rewardToPurchaseDialogName = R.id.rewards_reward_to_purchase_dialog_name;

    public static final int rewardToPurchaseDialogPoints = R.id.rewards_reward_to_purchase_dialog_points;

    public static final int rewardToPurchaseExclusive = R.id.rewards_reward_to_purchase_exclusive;

    public static final int rewardToPurchaseHint = R.id.rewards_reward_to_purchase_hint;

    public static final int rewardToPurchaseImage = R.id.rewards_reward_to_purchase_image;

    public static final int rewardToPurchaseLevel = R.id.rewards_reward_to_purchase_level;

    public static final int rewardToPurchaseLoading = R.id.rewards_reward_to_purchase_loading;

    public static final int rewardToPurchaseName = R.id.rewards_reward_to_purchase_name;

    public static final int rewardToPurchasePrice = R.id.rewards_reward_to_purchase_price;

    public static final int rewardToPurchasePriceContainer = R.id.rewards_reward_to_purchase_price_container;

    public static final int rewardToPurchaseUnavailableReason = R.id.rewards_reward_to_purchase_unavailable_reason;

    /**
     * toolbar maps to R.id.rewards_toolbar, not a generic toolbar id, so it matches only a view
     * declared with that id.
     */
    public static final int toolbar = R.id.rewards_toolbar;
}
