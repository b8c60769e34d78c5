/*
 * Picasso callback for a purchased-reward list item that runs the same steps whether the image
 * load succeeds or fails. It writes the reward's name into the item's name view and, when the
 * adapter's config is in WITH_LEVELS mode, makes the level and exclusive labels invisible. Because
 * both outcomes behave alike, the item's text appears even when the image cannot be loaded.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import no.dravanor.loyaltyapp.components.rewards.R;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;

public final class PurchasedRewardImageCallback implements Callback {
    final View itemView;
    final PurchasedRewardRRO reward;
    final RewardShopAdapter adapter;

    /**
     * Holds the item view to fill, the reward whose name it shows, and the adapter whose config
     * decides whether the level labels are touched.
     */
    PurchasedRewardImageCallback(View itemView, PurchasedRewardRRO reward, RewardShopAdapter adapter) {
        this.itemView = itemView;
        this.reward = reward;
        this.adapter = adapter;
    }

    /**
     * The exception is ignored; the item is filled exactly as on success.
     */
    @Override
    public void onError(Exception e) {
        TextView nameView = (TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemName);
        ViewUtilsKt.showText(nameView, reward.getName());

        // Hide level and exclusive labels
        if (adapter.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
            ((TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemLevel)).setVisibility(View.INVISIBLE);
            ((TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemExclusive)).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSuccess() {
        TextView nameView = (TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemName);
        ViewUtilsKt.showText(nameView, reward.getName());

        // Hide level and exclusive labels
        if (adapter.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
            ((TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemLevel)).setVisibility(View.INVISIBLE);
            ((TextView) itemView.findViewById(R.id.rewardsPurchasedRewardItemExclusive)).setVisibility(View.INVISIBLE);
        }
    }
}
