/*
 * Lists the display operations a rewards screen offers to whatever drives it: loading and progress
 * indicators, content, error and empty states, achievements, an info window and closing.
 * DefaultImpls supplies the default argument for showInfoWindow.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.RewardsScreenState;

public interface RewardsView {
  void attachPresenter(RewardsScreenState screenState);

  void showLoading();

  void hideLoading();

  void showProgress();

  void showContent();

  void showError();

  void showEmptyState();

  void showAchievements(List<AchievementByTypeRRO> achievementsByTypes,
      List<RewardAchievementInfoRRO> visibleRewards);

  void showInfoWindow(boolean show);

  void closeScreen();

  final class DefaultImpls {
    /**
     * Default-argument bridge: a set bit 0 in i means the caller left out show, which then becomes
     * true. A non-null obj throws because super calls with defaults are unsupported.
     */
    public static void showInfoWindow(RewardsView rewardsView, boolean show, int i, Object obj) {
      if (obj != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoWindow");
      if ((i & 1) != 0) {
        show = true;
      }
      rewardsView.showInfoWindow(show);
    }
  }
}
