/*
 * Drives the achievements screen from a RewardsState repository. attach stores the view and
 * subscribes to four repository streams on the Android main thread, and detach clears the view and
 * unsubscribes all four. Status updates set the onboarding state, the progress bar and the
 * maximum-points flag. Summary updates build the three rule tiles and the six-month history. The
 * config's level display mode chooses how progress is measured: as the balance against a maximum
 * points value, or as progress within the current level. Stored preference flags make sure the
 * maximum-points and level messages are shown only on a change.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsTrigger;
import no.dravanor.loyaltyapp.components.rewards.RewardsTriggers;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.PageIndex;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class AchievementsPresenter {
  private final RewardsState repository;
  private final OnboardingPreferences onboardingStorage;
  private final MaximumPointsPreferences maximumPointsStorage;
  private final LevelPreferences levelStorage;
  private final AnalyticsTracker3 analytics;
  private final RewardsConfig config;

  /**
   * Type string that marks the membership reward among the info achievements; it supplies the
   * onboarding points and decides whether the third step counts as achieved.
   */
  private final String membershipRewardType;

  /**
   * Kept so detach can unsubscribe each stream; they are null before attach and after detach.
   */
  private Subscription statusSubscription;
  private Subscription summarySubscription;
  private Subscription progressSubscription;
  private Subscription levelSubscription;

  /**
   * Null before attach and after detach, which is why most view calls are guarded.
   */
  private AchievementsView view;

  public AchievementsPresenter(
          RewardsState repository,
          OnboardingPreferences onboardingStorage,
          MaximumPointsPreferences maximumPointsStorage,
          LevelPreferences levelStorage,
          AnalyticsTracker3 analytics,
          RewardsConfig config) {
    this.repository = repository;
    this.onboardingStorage = onboardingStorage;
    this.maximumPointsStorage = maximumPointsStorage;
    this.levelStorage = levelStorage;
    this.analytics = analytics;
    this.config = config;

    this.membershipRewardType = "rewards_membership_granted";
  }

  public void attach(AchievementsView view) {
    this.view = view;

    statusSubscription = repository
            .getStatusUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(status -> {
              updateStatus(status);

              // requireNonNull throws from inside the callback when no summary is cached, whereas
              // refresh simply skips a null summary.
              AchievementsSummaryRRO achievementsSummary = repository.getAchievements();
              Objects.requireNonNull(achievementsSummary);
              updateAchievements(achievementsSummary);
            });

    summarySubscription = repository
            .getDataUpdates()
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(update -> {
              AchievementsSummaryRRO achievementsSummary = repository.getAchievements();
              Objects.requireNonNull(achievementsSummary);
              updateAchievements(achievementsSummary);
            });

    progressSubscription = repository
            .getBalanceChanges()
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(changes -> {
              // The progress bar follows balance changes only in the without-levels mode; in the
              // with-levels mode the points stream below drives it.
              if(config.getLevelTypeConfig().equals(LevelDisplayMode.WITHOUT_LEVELS)) {
                // With a maximum of 1000 and a balance falling from 400 to 250, the values are 40
                // and 25; since 25 < 40, the range becomes 0 to 25.
                int fromValue = calculatePercentage(changes.getFirst());
                int toValue = calculatePercentage(changes.getSecond());

                // A drop in progress is animated from zero
                if(toValue < fromValue) {
                  fromValue = 0;
                }

                if(this.view != null) {
                  this.view.showLevelRange(fromValue, toValue);
                }

                // While the flag is pending, reaching the maximum shows the message once and sets
                // the flag; once it is set, dropping below the maximum resets it so the message
                // can appear again.
                if (maximumPointsStorage.isPending()) {
                  if ((changes.getSecond() >= repository.getMaximumPoints(config.getMaximumPointsType())) &&
                          config.getLevelTypeConfig().equals(LevelDisplayMode.WITHOUT_LEVELS)) {
                    view.showMaximumPointsReached();
                    maximumPointsStorage.setFlag();
                  }
                } else {
                  if ((changes.getSecond() < repository.getMaximumPoints(config.getMaximumPointsType())) &&
                          config.getLevelTypeConfig().equals(LevelDisplayMode.WITHOUT_LEVELS)) {
                    maximumPointsStorage.resetFlag();
                  }
                }
              }

              if(this.view != null) {
                // The points counter is animated on every balance change, whatever the display
                // mode.
                this.view.showPoints(changes.getFirst(), changes.getSecond());
              }
            });

    levelSubscription = repository
            .getPointsChanges()
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(changes -> {
              if(config.getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
                // isStart true keeps the start value from updating the level labels, so only the
                // target level's labels are shown.
                int fromValue = calculateLevelProgress(changes.getFirst(), true);
                int toValue = calculateLevelProgress(changes.getSecond(), false);

                if (toValue < fromValue) {
                  fromValue = 0;
                }

                if(this.view != null) {
                  this.view.showLevelRange(fromValue, toValue);
                }

                // The membership status is shown only when recordLevel returns true for the
                // current level.
                if(levelStorage.recordLevel(repository.getCurrentLevel()))
                  view.showMembershipStatus(repository.isLastLevel(repository.getCurrentLevel()));
              }
            });
  }

  /**
   * Both null checks and the nulling of each subscription make a second detach harmless.
   */
  public void detach() {
    this.view = null;

    analytics.flush();

    if (statusSubscription != null) statusSubscription.unsubscribe();
    statusSubscription = null;

    if (summarySubscription != null) summarySubscription.unsubscribe();
    summarySubscription = null;

    if (progressSubscription != null) progressSubscription.unsubscribe();
    progressSubscription = null;

    if (levelSubscription != null) levelSubscription.unsubscribe();
    levelSubscription = null;
  }

  private void updateStatus(StatusRRO status) {
    RewardsInfoRRO achievementsInfo = repository.getInfo();
    // Stays 0 when there is no info, or when no achievement has the membership type.
    int pointsForMembership = 0;

    if (achievementsInfo != null && achievementsInfo.getAchievements() != null) {
      for (RewardAchievementInfoRRO achievementInfo : achievementsInfo.getAchievements()) {
        if (Objects.equals(achievementInfo.getType(), membershipRewardType)) {
          pointsForMembership = achievementInfo.getPoints();
          break;
        }
      }
    }

    if (status.getBalance() > 0) {
      onboardingStorage.setFlag();
    }

    // In the onboarding branch, an empty bar and the membership points are shown, the reward check
    // runs, and the first step is displayed.
    if (onboardingStorage.isPending()) {
      if(this.view != null) {
        view.showProgress(0, 0);
        view.showPointsEarned(pointsForMembership);
      }

      checkRewardAchievement();

      showStepState(PageIndex.FIRST);

    } else {
      final int percent;
      // In the with-levels mode progress uses lifetime earned points; otherwise it uses the
      // current balance.
      if(config.getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
        percent = calculateLevelProgress(status.getEarned_points_total(), false);
      } else {
        percent = calculatePercentage(status.getBalance());
      }

      if(view != null) {
        view.showProgress(percent, status.getBalance());
      }

      if (maximumPointsStorage.isPending()) {
        if ((status.getBalance() >= repository.getMaximumPoints(config.getMaximumPointsType())) &&
                config.getLevelTypeConfig().equals(LevelDisplayMode.WITHOUT_LEVELS)) {
          if(view != null) {
            view.showMaximumPointsReached();
          }
          maximumPointsStorage.setFlag();
        }
      } else {
        if ((status.getBalance() < repository.getMaximumPoints(config.getMaximumPointsType())) &&
                config.getLevelTypeConfig().equals(LevelDisplayMode.WITHOUT_LEVELS)) {
          maximumPointsStorage.resetFlag();;
        }
      }

      if(levelStorage.recordLevel(repository.getCurrentLevel())) {
        if(view != null) view.showMembershipStatus(repository.isLastLevel(repository.getCurrentLevel()));
      }
    }
  }


  private void updateAchievements(AchievementsSummaryRRO summary) {
    List<AchievementByTypeRRO> earnedAchievementsByRule = new ArrayList<>();

    // sortedWith returns a new list ordered highest amount first, so the summary's own list is not
    // reordered.
    for (AchievementByTypeRRO ruleAchievement : CollectionsKt.sortedWith(
            summary.getAchievements_by_rule(),
            new RuleAmountComparator<>())) {
      if (ruleAchievement.getTotal_amount_earned() > 0) {
        earnedAchievementsByRule.add(ruleAchievement);
      }
    }

    final List<AchievementByTypeRRO> sortedAchievementsByRule =
            CollectionsKt.toMutableList(earnedAchievementsByRule);

    for (AchievementByTypeRRO ruleAchievement : sortedAchievementsByRule){
      // Stays null when there is no info or no id match, and that null is written into the rule.
      String title = null;
      RewardsInfoRRO achievementsInfo = repository.getInfo();

      if (achievementsInfo != null && achievementsInfo.getAchievements() != null) {
        for (RewardAchievementInfoRRO achievementInfo : achievementsInfo.getAchievements()) {
          if (achievementInfo.getId() == ruleAchievement.getRule_id()) {
            title = achievementInfo.getName();
            break;
          }
        }
      }

      ruleAchievement.setRule_name(title);
    }

    // For example, one earned rule gives itemsToShow 2, so the first two missing triggers in
    // getTriggers order are appended. With three or more earned rules nothing is added and the
    // list is not cut down.
    int tiles = 3;
    int count = sortedAchievementsByRule.size();
    int itemsToShow = tiles - count;

    // Fill the remaining tiles with triggers the member has no achievements for yet
    if(itemsToShow > 0) {
      Iterable<RewardsTrigger> triggers = RewardsTriggers.getTriggers();
      List<RewardsTrigger> missingTriggers = new ArrayList<>();

      for (RewardsTrigger trigger : triggers) {
        boolean found = false;
        // Triggers are checked against every rule in the summary, including those with zero
        // earned. Such a rule therefore appears neither as an earned tile nor as a placeholder.
        List<AchievementByTypeRRO> achievements = summary.getAchievements_by_rule();

        for(AchievementByTypeRRO achievement : achievements) {
          if(Objects.equals(trigger.getName(), achievement.getType())) {
            found = true;
            break;
          }
        }

        if(!found) missingTriggers.add(trigger);
      }

      for(RewardsTrigger missingTrigger : CollectionsKt.take(missingTriggers, itemsToShow)) {
        // Placeholder tile that uses the trigger name as its type, zero amounts and no name.
        sortedAchievementsByRule.add(new AchievementByTypeRRO(missingTrigger.getName(), 0, 0, 0, null));
      }
    }

    if(view != null) view.showAchievementsByRule(sortedAchievementsByRule);

    LocalDate startDateOfMembership = repository.getMembershipStartDate();

    Iterable<AchievementByMonthRRO> achievementsByMonth = summary.getAchievements_by_month();
    List<AchievementByMonthRRO> activeAchievementsByMonth = new ArrayList<>();

    for (AchievementByMonthRRO achievementByMonth : achievementsByMonth) {
      // A month is kept when membership started on or before its last day, so the month a member
      // joins in still counts.
      LocalDate achievementDate = YearMonth.of(achievementByMonth.getYear(), achievementByMonth.getMonth()).atEndOfMonth();
      if (!startDateOfMembership.isAfter(achievementDate)) {
        activeAchievementsByMonth.add(achievementByMonth);
      }
    }

    LinkedList<AchievementByMonthRRO> achievementsByMonthSorted = new LinkedList<>();
    CollectionsKt.toCollection(activeAchievementsByMonth, achievementsByMonthSorted);

    // Pad the history with empty months so that six months are always shown
    while (achievementsByMonthSorted.size() < 6) {
      achievementsByMonthSorted.addFirst(new AchievementByMonthRRO(0, 0, 0, 0));
    }

    List<AchievementByMonthRRO> shownAchievementsByMonth =
            CollectionsKt.takeLast(CollectionsKt.reversed(achievementsByMonthSorted), 6);

    if(view != null) {
      view.showMonthlyAchievements(shownAchievementsByMonth);
    }
  }

  /**
   * Returns the percentage through the current level, truncated by integer division. With a
   * level-2 threshold of 500 and a level-3 threshold of 1500, 900 points give 100*(900-500)/1000 =
   * 40. On level 1 the value is points over the level-2 threshold, so 200 gives 40. The last level
   * always gives 100.
   */
  private int calculateLevelProgress(int pointsTotal, boolean isStart) {
    int percent = 0;

    int currentLevel = repository.getLevelForPoints(pointsTotal);

    if(repository.isLastLevel(currentLevel)) {
      percent = 100;

      if(!isStart) {
        if(view != null) view.showLevel(String.valueOf(currentLevel));
      }
    } else {
      if(currentLevel == 1) {
        if(!isStart) {
          if(view != null)
            view.showLevelProgress(
                    repository.getPointsToNextLevel(currentLevel, pointsTotal),
                    String.valueOf(currentLevel),
                    String.valueOf(currentLevel + 1));
        }

        percent = 100 * pointsTotal / repository.getPointsThreshold((currentLevel + 1));
      } else {
        if(!isStart) {
          if(view != null)
            view.showLevelProgress(
                    repository.getPointsToNextLevel(currentLevel, pointsTotal),
                    String.valueOf(currentLevel),
                    String.valueOf(currentLevel + 1));
        }

        percent = 100 * (pointsTotal - repository.getPointsThreshold(currentLevel)) /
                (repository.getPointsThreshold(currentLevel + 1) - repository.getPointsThreshold(currentLevel));
      }
    }

    return percent;
  }

  /**
   * A zero balance gives 0, a balance below the maximum gives a truncated percentage (333 of 1000
   * gives 33), and a balance at or above the maximum gives 100 without dividing.
   */
  private int calculatePercentage(int balance) {
    int percent = 0;

    if (balance == 0) percent = 0;
    else if (repository.getMaximumPoints(config.getMaximumPointsType()) > balance) {
      percent = (100 * balance) / (repository.getMaximumPoints(config.getMaximumPointsType()));
    } else {
      percent = 100;
    }

    return percent;
  }

  /**
   * True when the info lists an achievement of the membership type; false when the info or its
   * list is null.
   */
  private boolean hasRewardAchievement() {
    RewardsInfoRRO achievementsInfo = repository.getInfo();
    List<RewardAchievementInfoRRO> achievements;
    RewardAchievementInfoRRO reward = null;

    if (achievementsInfo != null && achievementsInfo.getAchievements() != null) {
      achievements = achievementsInfo.getAchievements();

      for (RewardAchievementInfoRRO achievement : achievements) {
        if (Objects.equals(achievement.getType(), membershipRewardType)) {
          reward = achievement;
          break;
        }
      }
    }

    return reward != null;
  }

  public void showStepState(PageIndex step) {
    // The third step is replaced by the not-achieved screen until the membership reward exists.
    if (step == PageIndex.THIRD && !this.hasRewardAchievement()) {
      if(view != null) view.showThirdStepNotAchieved();
    } else {
      if(view != null) view.showStep(step);
    }
  }

  /**
   * Unlike the stream handlers, refresh skips a null status or summary instead of failing.
   */
  public void refresh() {
    analytics.trackRefresh();

    StatusRRO status = repository.getStatus();
    if (status != null) {
      updateStatus(status);
    }

    AchievementsSummaryRRO summary = repository.getAchievements();
    if (summary != null) {
      updateAchievements(summary);
    }
  }

  /**
   * A null status counts as 0 points. The onboarding flag is set before step ZERO and the progress
   * are shown.
   */
  public void refreshProgress() {
    int percent = 0;

    if(config.getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
      StatusRRO status = repository.getStatus();
      percent = calculateLevelProgress(status == null ? 0 : status.getEarned_points_total(), false);
    } else {
      StatusRRO status = repository.getStatus();
      percent = calculatePercentage(status == null ? 0 : status.getBalance());
    }

    onboardingStorage.setFlag();
    showStepState(PageIndex.ZERO);

    if(view != null) {
      StatusRRO status = repository.getStatus();
      view.showProgress(percent, status != null ? status.getBalance() : 0);
    }

  }

  public void checkRewardAchievement() {
    if (!this.hasRewardAchievement()) {
      if(view != null) view.showRewardMissing();
    }
  }

  public void onInfoClicked() {
    analytics.trackInfoClicked();
    if(view != null) view.showInfo();
  }
}
