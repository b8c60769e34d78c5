/*
 * Picasso callback that finishes a shop reward item once its image load ends, on success or on
 * error. Each outcome makes the square item layout visible and writes the name. It shows a
 * pluralised stock line when remaining stock is known and hides that view otherwise. In
 * WITH_LEVELS mode with a nonzero required level it also shows the level number and the exclusive
 * label. The two outcomes differ only in the order they fill those last two labels.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import no.dravanor.loyaltyapp.components.rewards.R;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

public final class RewardImageCallback implements Callback {
    final View itemView;
    final RewardRRO reward;
    final RewardShopAdapter adapter;

    RewardImageCallback(View itemView, RewardRRO reward, RewardShopAdapter adapter) {
        this.itemView = itemView;
        this.reward = reward;
        this.adapter = adapter;
    }

    /**
     * The exception is ignored, so a failed image still leaves a complete, visible item.
     */
    @Override
    public void onError(Exception e) {
        ((SquareLinearLayout) itemView.findViewById(R.id.rewardsRewardItemLayout)).setVisibility(View.VISIBLE);

        TextView nameView = (TextView) itemView.findViewById(R.id.rewardsRewardItemName);
        ViewUtilsKt.showText(nameView, reward.getName());

        // A null stock means no count to show; stockView stays null so that the GONE branch below
        // runs.
        Number remainingStock = reward.getRemaining_stock();
        TextView stockView;
        if (remainingStock == null) {
            stockView = null;
        } else {
            // intValue drops any fraction; the count both picks the plural form and fills the
            // format argument, e.g. 3 selects the form for 3 and prints 3.
            int remaining = remainingStock.intValue();
            stockView = (TextView) itemView.findViewById(R.id.rewardsRewardItemStock);
            stockView.setText(stockView.getResources()
                    .getQuantityString(R.plurals.rewards_reward_item_stock_plural, remaining,
                    Integer.valueOf(remaining)));
            stockView.setVisibility(View.VISIBLE);
        }
        // Reached only for null stock; GONE removes the stock line's space from the layout.
        if (stockView == null) {
            ((TextView) itemView.findViewById(R.id.rewardsRewardItemStock)).setVisibility(View.GONE);
        }

        // A required level of 0 means no level gate, so neither label is set and both keep
        // whatever state they already had.
        if (adapter.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)
                && reward.getRequired_member_level() != 0) {
            TextView requiredMemberLevelTextView = (TextView) itemView.findViewById(R.id.rewardsRewardItemLevel);
            ViewUtilsKt.showText(requiredMemberLevelTextView, String.valueOf(reward.getRequired_member_level()));

            TextView exclusiveTextView = (TextView) itemView.findViewById(R.id.rewardsRewardItemExclusive);
            ViewUtilsKt.showText(exclusiveTextView, itemView.getContext().getString(R.string.rewards_exclusive));
        }
    }

    @Override
    public void onSuccess() {
        ((SquareLinearLayout) itemView.findViewById(R.id.rewardsRewardItemLayout)).setVisibility(View.VISIBLE);

        TextView nameView = (TextView) itemView.findViewById(R.id.rewardsRewardItemName);
        ViewUtilsKt.showText(nameView, reward.getName());

        Number remainingStock = reward.getRemaining_stock();
        TextView stockView;
        if (remainingStock == null) {
            stockView = null;
        } else {
            int remaining = remainingStock.intValue();
            stockView = (TextView) itemView.findViewById(R.id.rewardsRewardItemStock);
            stockView.setText(stockView.getResources()
                    .getQuantityString(R.plurals.rewards_reward_item_stock_plural, remaining,
                    Integer.valueOf(remaining)));
            stockView.setVisibility(View.VISIBLE);
        }
        if (stockView == null) {
            ((TextView) itemView.findViewById(R.id.rewardsRewardItemStock)).setVisibility(View.GONE);
        }

        if (adapter.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)
                && reward.getRequired_member_level() != 0) {
            TextView exclusiveTextView = (TextView) itemView.findViewById(R.id.rewardsRewardItemExclusive);
            ViewUtilsKt.showText(exclusiveTextView, itemView.getContext().getString(R.string.rewards_exclusive));

            TextView requiredMemberLevelTextView = (TextView) itemView.findViewById(R.id.rewardsRewardItemLevel);
            ViewUtilsKt.showText(requiredMemberLevelTextView, String.valueOf(reward.getRequired_member_level()));
        }
    }
}
