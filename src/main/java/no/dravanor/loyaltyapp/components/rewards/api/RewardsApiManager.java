package no.dravanor.loyaltyapp.components.rewards.api;

import j.d0.d.g_2;
import j.d0.d.l_2;

import m.d0;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import p.h_2;

public final class RewardsApiManager {

  public static final Companion Companion = new Companion(null);

  public static final int HTTP_STATUS_MEMBER_NOT_AUTHORIZED = 460;
  public static final int HTTP_STATUS_CONSENT_NEEDED = 470;

  private final RewardsApi api;

  public h_2<Void> join() {
    return this.api.join();
  }

  public h_2<StatusRRO> getStatus(int page, int perPage) {
    return this.api.getStatus(page, perPage);
  }

  public h_2<Void> leave() {
    return this.api.leave();
  }

  public h_2<RewardsInfoRRO> getInfo() {
    return this.api.getInfo();
  }

  public h_2<AchievementsSummaryRRO> getAchievementsSummary() {
    return this.api.getAchievementsSummary();
  }

  public h_2<RewardsRRO> getRewards() {
    return this.api.getRewards();
  }

  public h_2<d0> purchaseReward(int rewardId) {
    return this.api.purchaseReward(rewardId);
  }

  public h_2<UseRewardRRO> userReward(int rewardPurchaseId) {
    return this.api.useReward(rewardPurchaseId);
  }

  public h_2<PurchasedRewardsRRO> getPurchasedRewards() {
    return this.api.getPurchasedRewards();
  }

  public final RewardsApi getApi() {
    return this.api;
  }

  public RewardsApiManager(RewardsApi api) {
    l_2.f(api, "api");
    this.api = api;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(g_2 marker) {
      this();
    }
  }
}
