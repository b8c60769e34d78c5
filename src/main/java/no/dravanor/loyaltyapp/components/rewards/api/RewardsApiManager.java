/*
 * Thin layer over RewardsApi. Each method forwards to the matching endpoint and returns its Single
 * unchanged, with no retries, mapping or caching added. It also names two non-standard HTTP status
 * codes, 460 and 470, as constants.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import rx.Single;

public final class RewardsApiManager {

  public static final Companion Companion = new Companion(null);

  /**
   * Both codes fall in the 4xx client-error range but are not standard HTTP statuses.
   */
  public static final int HTTP_STATUS_MEMBER_NOT_AUTHORIZED = 460;
  public static final int HTTP_STATUS_CONSENT_NEEDED = 470;

  private final RewardsApi api;

  public Single<Void> join() {
    return this.api.join();
  }

  /**
   * The paging arguments pass straight through with no range checks.
   */
  public Single<StatusRRO> getStatus(int page, int perPage) {
    return this.api.getStatus(page, perPage);
  }

  public Single<Void> leave() {
    return this.api.leave();
  }

  public Single<RewardsInfoRRO> getInfo() {
    return this.api.getInfo();
  }

  public Single<AchievementsSummaryRRO> getAchievementsSummary() {
    return this.api.getAchievementsSummary();
  }

  public Single<RewardsRRO> getRewards() {
    return this.api.getRewards();
  }

  public Single<ResponseBody> purchaseReward(int rewardId) {
    return this.api.purchaseReward(rewardId);
  }

  /**
   * The argument is a purchase id, matching the path parameter of useReward, not a reward id.
   */
  public Single<UseRewardRRO> userReward(int rewardPurchaseId) {
    return this.api.useReward(rewardPurchaseId);
  }

  public Single<PurchasedRewardsRRO> getPurchasedRewards() {
    return this.api.getPurchasedRewards();
  }

  public final RewardsApi getApi() {
    return this.api;
  }

  /**
   * A null api is rejected immediately, before any call can reach it.
   */
  public RewardsApiManager(RewardsApi api) {
    Intrinsics.checkNotNullParameter(api, "api");
    this.api = api;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Lets the static Companion field be created with a null marker, and delegates to the private
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
