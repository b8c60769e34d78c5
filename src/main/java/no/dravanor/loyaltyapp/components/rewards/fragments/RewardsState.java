/*
 * Caches the rewards data loaded for a session: status, reward catalogue, achievements summary,
 * program info and purchased rewards. It also works out level and points figures from that data.
 * Loaders write it through updateAllData or updateAfterBalanceChange, which tag the data with the
 * session's getExpiresIn value, so isLoaded rejects data taken under another session; clear drops
 * the cached data. Seven PublishSubjects report changes, and different writers emit on different
 * subjects: updateAllData and addTransactions on statusUpdates, addTransactions also on
 * statusChanges, updateStatus on balanceChanges, updateBalance on pointsChanges and
 * updateAfterBalanceChange on dataUpdates. Since these are PublishSubjects, an emission reaches
 * only subscribers present at that moment.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataAfterBalanceChangedResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataResponse;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardInfoLevelsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardInfoTierRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.SortOption;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

import rx.subjects.PublishSubject;

public final class RewardsState {
  private final PublishSubject<StatusRRO> statusUpdates;

  /**
   * Emits (previous balance, new balance) pairs from updateStatus.
   */
  private final PublishSubject<Pair<Integer, Integer>> balanceChanges;

  private final PublishSubject<Object> infoUpdates;

  private final PublishSubject<Object> loadedUpdates;

  private final PublishSubject<Object> dataUpdates;

  private final PublishSubject<StatusRRO> statusChanges;

  /**
   * Emits (previous earned total, new balance) pairs from updateBalance.
   */
  private final PublishSubject<Pair<Integer, Integer>> pointsChanges;

  /**
   * Set to the session's getExpiresIn value when data is loaded; null after clear.
   */
  private Integer sessionId;

  private StatusRRO status;

  private RewardsRRO rewards;

  private AchievementsSummaryRRO achievements;

  private RewardsInfoRRO info;

  private PurchasedRewardsRRO purchasedRewards;

  /**
   * Starts at 30 until loaded program info replaces it; clear leaves it unchanged.
   */
  private int rewardActivationTime;

  private final SessionController sessionProvider;

  public RewardsState(SessionController sessionProvider) {
    Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
    this.sessionProvider = sessionProvider;
    SessionInfo session = this.sessionProvider.getSession();
    // Taken from the session at construction, but isLoaded is still false until the data fields
    // are filled.
    sessionId = session == null ? null : session.getExpiresIn();
    rewardActivationTime = 30;
    PublishSubject<Object> infoRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(infoRelay, "create()");
    infoUpdates = infoRelay;
    PublishSubject<Object> loadedRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(loadedRelay, "create()");
    loadedUpdates = loadedRelay;
    PublishSubject<StatusRRO> statusRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(statusRelay, "create()");
    statusUpdates = statusRelay;
    PublishSubject<Pair<Integer, Integer>> balanceRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(balanceRelay, "create()");
    balanceChanges = balanceRelay;
    PublishSubject<Object> dataRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(dataRelay, "create()");
    dataUpdates = dataRelay;
    PublishSubject<Pair<Integer, Integer>> pointsRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(pointsRelay, "create()");
    pointsChanges = pointsRelay;
    PublishSubject<StatusRRO> statusChangesRelay = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(statusChangesRelay, "create()");
    statusChanges = statusChangesRelay;
  }

  /**
   * The old value comes from earned_points_total, or 0 with no status; for example, 120 then 150
   * emits (120, 150). The balance is only written when a status exists, but the event fires even
   * when there is none.
   */
  public final void updateBalance(int newBalance) {
    int old = 0;
    StatusRRO currentStatus = status;
    if (currentStatus != null) old = currentStatus.getEarned_points_total();
    if (old != newBalance) {
      StatusRRO statusToUpdate = status;
      if (statusToUpdate != null) statusToUpdate.setBalance(newBalance);
      pointsChanges.onNext(new Pair<>(old, newBalance));
    }
  }

  /**
   * Searches the purchased rewards for the first entry with this id and updates it in place; an
   * unknown id or missing list does nothing and emits nothing.
   */
  public final void setRewardUsage(int rewardId, PurchasedRewardUsageRRO usage) {
    Intrinsics.checkNotNullParameter(usage, "usage");
    PurchasedRewardsRRO currentPurchased = purchasedRewards;
    List<PurchasedRewardRRO> purchasedList =
        currentPurchased == null ? null : currentPurchased.getRewards();
    PurchasedRewardRRO reward = null;
    if (purchasedList != null) {
      for (PurchasedRewardRRO candidate : purchasedList) {
        if (candidate.getId() == rewardId) {
          reward = candidate;
          break;
        }
      }
    }
    if (reward != null) reward.setUsage(usage);
  }

  /**
   * Appends the new transactions to the cached status list in place, then emits the current status
   * on two subjects even if nothing was appended.
   */
  public final void addTransactions(StatusRRO newStatus) {
    Intrinsics.checkNotNullParameter(newStatus, "newStatus");
    StatusRRO currentStatus = status;
    if (currentStatus != null) {
      List<TransactionRRO> transactions = currentStatus.getTransactions();
      if (transactions != null) transactions.addAll(newStatus.getTransactions());
    }
    statusUpdates.onNext(status);
    statusChanges.onNext(status);
  }

  public final AchievementsSummaryRRO getAchievements() {
    return achievements;
  }

  public final int getRewardActivationTime() {
    return rewardActivationTime;
  }

  public final PublishSubject<Pair<Integer, Integer>> getBalanceChanges() {
    return balanceChanges;
  }

  /**
   * For BY_HIGHEST_REWARD_PRICE this returns the largest reward price, starting from 0; for
   * example, prices 50, 200 and 120 give 200, and an empty catalogue gives 0. It throws if rewards
   * were never loaded. Any other option returns the levels program's maximum_points, or 0 without
   * it.
   */
  public final int getMaximumPoints(SortOption maximumPointsType) {
    Intrinsics.checkNotNullParameter(maximumPointsType, "maximumPointsType");
    if (maximumPointsType.equals(SortOption.BY_HIGHEST_REWARD_PRICE)) {
      RewardsRRO rewardsRRO = rewards;
      Intrinsics.checkNotNull(rewardsRRO);
      Iterable<RewardRRO> iterable = rewardsRRO.getRewards();
      int max = 0;
      for (Object element : iterable) {
        RewardRRO it = (RewardRRO) element;
        int price = it.getPrice();
        if (price > max) {
          max = price;
        }
      }
      return max;
    } else {
      RewardsInfoRRO currentInfo = info;
      return (currentInfo == null ? null : currentInfo.getLevels_program()) == null
          ? 0
          : info.getLevels_program().getMaximum_points();
    }
  }

  // The level is the 1-based position of the last level whose threshold has been reached.
  public final int getCurrentLevel() {
    RewardsInfoRRO information = info;
    if ((information == null
                ? null
                : information.getLevels_program() == null
                    ? null
                    : information.getLevels_program().getLevels())
            == null) {
      // No program levels means level 0.
      return 0;
    }
    StatusRRO currentStatus = status;
    if ((currentStatus == null ? null : Integer.valueOf(currentStatus.getEarned_points_total())) == null) {
      // No status means level 0.
      return 0;
    }
    RewardsInfoRRO currentInfo = info;
    if (currentInfo == null) return 0;
    RewardInfoTierRRO levels_program = currentInfo.getLevels_program();
    if (levels_program == null) return 0;
    Iterable<RewardInfoLevelsRRO> iterable = levels_program.getLevels();
    if (iterable == null) return 0;
    int level = 0;
    int index = 0;
    // Levels are checked in list order and the last one reached wins; for example, thresholds 0,
    // 100 and 300 with 150 earned give 2.
    for (Object element : iterable) {
      int position = index++;
      // The index only turns negative if the counter overflows, and then the code throws instead
      // of returning a wrong level.
      if (position < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      RewardInfoLevelsRRO it = (RewardInfoLevelsRRO) element;
      int threshold = it.getPoints_threshold();
      // Status is re-read on each pass and must not be null here; the earlier check guarantees
      // that.
      StatusRRO latestStatus = getStatus();
      Intrinsics.checkNotNull(latestStatus);
      if (threshold <= latestStatus.getEarned_points_total()) {
        level = index;
      }
    }
    return level;
  }

  public final PublishSubject<Object> getDataUpdates() {
    return dataUpdates;
  }

  public final PublishSubject<Object> getLoadedUpdates() {
    return loadedUpdates;
  }

  public final RewardsInfoRRO getInfo() {
    return info;
  }

  /**
   * Works like getCurrentLevel but with the given points; for example, thresholds 0 and 100 with 0
   * points give 1, and a negative total below every threshold gives 0.
   */
  public final int getLevelForPoints(int points) {
    RewardsInfoRRO information = info;
    if ((information == null
                ? null
                : information.getLevels_program() == null
                    ? null
                    : information.getLevels_program().getLevels())
            == null) {
      return 0;
    }
    RewardsInfoRRO currentInfo = info;
    if (currentInfo == null) return 0;
    RewardInfoTierRRO levels_program = currentInfo.getLevels_program();
    if (levels_program == null) return 0;
    Iterable<RewardInfoLevelsRRO> iterable = levels_program.getLevels();
    if (iterable == null) return 0;
    int level = 0;
    int index = 0;
    for (Object element : iterable) {
      int position = index++;
      if (position < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      RewardInfoLevelsRRO it = (RewardInfoLevelsRRO) element;
      if (it.getPoints_threshold() <= points) {
        level = index;
      }
    }
    return level;
  }

  // Parses the membership start timestamp and keeps only its date part.
  public final LocalDate getMembershipStartDate() {
    StatusRRO currentStatus = status;
    String startedAt = currentStatus == null ? null : currentStatus.getMembership_started_at();
    // Throws if there is no status or no start timestamp.
    Intrinsics.checkNotNull(startedAt);
    // The string must be ISO-8601 with an offset, or the parse throws; the date is taken in the
    // timestamp's own offset, not the device zone.
    return OffsetDateTime.parse(startedAt).toLocalDate();
  }

  /**
   * Matches on the level's getNo value, not on its list position; returns 0 if the levels are
   * missing or the number is not found.
   */
  public final int getPointsThreshold(int level) {
    RewardsInfoRRO information = info;
    if ((information == null
                ? null
                : information.getLevels_program() == null
                    ? null
                    : information.getLevels_program().getLevels())
            == null) {
      return 0;
    }
    RewardsInfoRRO currentInfo = info;
    Intrinsics.checkNotNull(currentInfo);
    Iterable<RewardInfoLevelsRRO> iterable = currentInfo.getLevels_program().getLevels();
    for (Object element : iterable) {
      if (((RewardInfoLevelsRRO) element).getNo() == level)
        return ((RewardInfoLevelsRRO) element).getPoints_threshold();
    }
    return 0;
  }

  public final PurchasedRewardsRRO getPurchasedRewards() {
    return purchasedRewards;
  }

  /**
   * Returns the threshold of level + 1 minus points; for example, a next threshold of 300 with 180
   * points gives 120. It can go negative if points already exceed that threshold, and returns 0
   * when there is no level + 1, as at the top level.
   */
  public final int getPointsToNextLevel(int level, int points) {
    RewardsInfoRRO information = info;
    if ((information == null
                ? null
                : information.getLevels_program() == null
                    ? null
                    : information.getLevels_program().getLevels())
            == null) {
      return 0;
    }
    RewardsInfoRRO currentInfo = info;
    Intrinsics.checkNotNull(currentInfo);
    Iterable<RewardInfoLevelsRRO> iterable = currentInfo.getLevels_program().getLevels();
    for (Object element : iterable) {
      if (((RewardInfoLevelsRRO) element).getNo() == level + 1)
        return ((RewardInfoLevelsRRO) element).getPoints_threshold() - points;
    }
    return 0;
  }

  public final RewardsRRO getRewards() {
    return rewards;
  }

  public final PublishSubject<Object> getInfoUpdates() {
    return infoUpdates;
  }

  public final StatusRRO getStatus() {
    return status;
  }

  public final PublishSubject<StatusRRO> getStatusUpdates() {
    return statusUpdates;
  }

  public final PublishSubject<Pair<Integer, Integer>> getPointsChanges() {
    return pointsChanges;
  }

  public final PublishSubject<StatusRRO> getStatusChanges() {
    return statusChanges;
  }

  // Cached data only counts as loaded for the session it was fetched in.
  public final boolean isLoaded() {
    Integer storedSessionId = sessionId;
    SessionInfo session = sessionProvider.getSession();
    // Without a session the current id is 0.
    int currentSessionId = session == null ? 0 : session.getExpiresIn();
    // Purchased rewards are not required for the data to count as loaded.
    return storedSessionId != null && storedSessionId == currentSessionId && status != null
        && rewards != null && achievements != null && info != null;
  }

  /**
   * Emits nothing and leaves rewardActivationTime and the subjects as they are.
   */
  public final void clear() {
    sessionId = null;
    status = null;
    info = null;
    rewards = null;
    purchasedRewards = null;
    achievements = null;
  }

  /**
   * True only when level equals the getNo of the last entry in the level list; missing levels give
   * false.
   */
  public final boolean isLastLevel(int level) {
    RewardsInfoRRO information = info;
    List<RewardInfoLevelsRRO> levels =
        information == null
            ? null
            : information.getLevels_program() == null
                ? null
                : information.getLevels_program().getLevels();
    if (levels != null) {
      List<RewardInfoLevelsRRO> levels_program_levels = null;
      if (info != null) {
        Intrinsics.checkNotNull(info);
        levels_program_levels = info.getLevels_program().getLevels();
      }
      // An empty level list makes this -1, and the get below then throws.
      int i =
          info == null
              ? 0
              : levels_program_levels == null
                  ? 0
                  : levels_program_levels.size() - 1;
      Intrinsics.checkNotNull(levels_program_levels);
      return levels_program_levels.get(i).getNo() == level;
    }
    return false;
  }

  /**
   * Needs an active session or it throws. It refreshes everything except status and signals only
   * through dataUpdates with a fresh placeholder object.
   */
  public final void updateAfterBalanceChange(AllDataAfterBalanceChangedResponse data) {
    Intrinsics.checkNotNullParameter(data, "data");
    SessionInfo session = sessionProvider.getSession();
    Intrinsics.checkNotNull(session);
    sessionId = session.getExpiresIn();
    rewardActivationTime = data.getInfo().getReward_activation_time();
    info = data.getInfo();
    rewards = data.getRewards();
    achievements = data.getAchievements();
    purchasedRewards = data.getPurchasedRewards();
    dataUpdates.onNext(new Object());
  }

  /**
   * Needs an active session or it throws. It replaces every cached field, including status, and
   * emits the new status on statusUpdates only.
   */
  public final void updateAllData(AllDataResponse data) {
    Intrinsics.checkNotNullParameter(data, "data");
    SessionInfo session = sessionProvider.getSession();
    Intrinsics.checkNotNull(session);
    sessionId = session.getExpiresIn();
    rewardActivationTime = data.getInfo().getReward_activation_time();
    status = data.getStatus();
    info = data.getInfo();
    rewards = data.getRewards();
    achievements = data.getAchievements();
    purchasedRewards = data.getPurchasedRewards();
    statusUpdates.onNext(status);
  }

  /**
   * With no previous status the old balance counts as 0, so a first status with balance 80 emits
   * (0, 80). No event fires when the balance is unchanged.
   */
  public final void updateStatus(StatusRRO newStatus) {
    Intrinsics.checkNotNullParameter(newStatus, "newStatus");
    int previousPoints = 0;
    StatusRRO currentStatus = status;
    if (currentStatus != null) previousPoints = currentStatus.getBalance();
    status = newStatus;
    if (previousPoints != newStatus.getBalance())
      balanceChanges.onNext(new Pair<>(previousPoints, newStatus.getBalance()));
  }
}
