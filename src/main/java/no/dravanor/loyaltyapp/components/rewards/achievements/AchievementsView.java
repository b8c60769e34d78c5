/*
 * Interface the presenter calls to render the achievements screen. An implementation is attached
 * and detached through AchievementsPresenter, and each call arrives on the Android main thread.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.PageIndex;

public interface AchievementsView {

    /**
     * percentage is 0 to 100; balance is the raw point balance.
     */
    void showProgress(int percentage, int balance);

    void showMaximumPointsReached();

    void showMembershipStatus(boolean isLastLevel);

    void showLevel(String currentLevel);

    void showMonthlyAchievements(List<AchievementByMonthRRO> achievementsByMonth);

    /**
     * Raw point balances before and after a change.
     */
    void showPoints(int fromValue, int toValue);

    void showStep(PageIndex step);

    void showInfo();

    void showLevelProgress(int pointsToNextLevel, String levelFrom, String levelTo);

    void showThirdStepNotAchieved();

    void showAchievementsByRule(List<AchievementByTypeRRO> achievementsByRule);

    void showPointsEarned(int onboardingTotal);

    /**
     * Percentages 0 to 100; fromValue is already 0 when progress dropped.
     */
    void showLevelRange(int fromValue, int toValue);

    void showRewardMissing();
}
