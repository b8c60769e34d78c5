/*
 * Shows one square tile per entry of achievementsInfo, in list order, in a RecyclerView. Each
 * tile's earned points come from achievementsByRule, whose entries are matched to an info entry by
 * rule id. The points then drive the tile's icon, name and "p" label together. Both lists are kept
 * as the references passed in, so the caller owns them and must call the usual adapter notify
 * methods after changing them.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardDisplayKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

public final class AchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lookup table for earned amounts, searched by rule id while binding; its length has no effect
     * on how many tiles are shown.
     */
    private final List<AchievementByTypeRRO> achievementsByRule;
    /**
     * Source of the tiles: one tile per entry, and its size is the item count.
     */
    private final List<RewardAchievementInfoRRO> achievementsInfo;

    public AchievementsAdapter(
            List<AchievementByTypeRRO> achievementsByRule,
            List<RewardAchievementInfoRRO> achievementsInfo) {
        this.achievementsByRule = achievementsByRule;
        this.achievementsInfo = achievementsInfo;
    }

    public List<AchievementByTypeRRO> getAchievementsByRule() {
        return achievementsByRule;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.achievementViewTile, parent, false);
        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AchievementViewHolder) holder).bind(achievementsInfo.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts the info list, not the rule list, so an info entry with no earned rule still gets
        // a tile.
        return achievementsInfo.size();
    }

    public final class AchievementViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public AchievementViewHolder(View view) {
            super(view);

            itemView = view;
        }

        public void bind(RewardAchievementInfoRRO achievement) {
            View view = itemView;
            int totalEarnedPoints = 0;

            // Linear scan where the first matching rule wins; with no match the points stay 0, so
            // an achievement never earned shows as "0p" with the zero-point icon and name.
            for(AchievementByTypeRRO achievementRule : getAchievementsByRule()) {
                if(achievementRule.getRule_id() == achievement.getId()) {
                    totalEarnedPoints = achievementRule.getTotal_amount_earned();
                    break;
                }
            }

            SquareLinearLayout tilesContainer = view.findViewById(DrawableIds.rewardsTilesContainer);
            ViewUtilsKt.setRoundedBackgroundColor(tilesContainer, RewardDisplayKt.getAchievementLabelRes(achievement));

            ImageView tilesIcon = view.findViewById(DrawableIds.rewardsTilesIcon);
            RewardDisplayKt.setAchievementIcon(tilesIcon, achievement, totalEarnedPoints);

            TextView tilesName = view.findViewById(DrawableIds.rewardsTilesName);
            Context context = view.getContext();

            tilesName.setText(RewardDisplayKt.getAchievementDisplayName(achievement, context, totalEarnedPoints));

            TextView tilesPoints = view.findViewById(DrawableIds.rewardsTilesPoints);
            // For example, 150 earned points render as "150p".
            tilesPoints.setText(totalEarnedPoints + "p");
        }
    }
}
