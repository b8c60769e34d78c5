package no.dravanor.loyaltyapp.components.rewards.api;

import m.d0;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import p.h_2;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsApi {
  String PRODUCT_HEADER = "X-Product-Name: android";
  Companion COMPANION = Companion.$$INSTANCE;

  @Headers("X-Product-Name: android")
  @POST("members/me/rewards-program/join")
  h_2<Void> join();

  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/status/achievements_summary?with_rules=true")
  h_2<AchievementsSummaryRRO> getAchievementsSummary();

  @Headers("X-Product-Name: android")
  @DELETE("members/me/rewards-program/leave")
  h_2<Void> leave();

  @Headers("X-Product-Name: android")
  @GET("rewards-program/info")
  h_2<RewardsInfoRRO> getInfo();

  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/status")
  h_2<StatusRRO> getStatus(@Query("page") int page, @Query("per_page") int perPage);

  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/rewards")
  h_2<RewardsRRO> getRewards();

  @Headers({ "X-Product-Name: android"})
  @POST("members/me/rewards-program/rewards/{id}/purchase")
  h_2<d0> purchaseReward(@Path("id") int rewardId);

  @Headers({ "X-Product-Name: android"})
  @POST("members/me/rewards-program/rewards/{id}/use")
  h_2<UseRewardRRO> useReward(@Path("id") int purchaseId);

  @Headers({ "X-Product-Name: android"})
  @GET("members/me/rewards-program/rewards/purchased")
  h_2<PurchasedRewardsRRO> getPurchasedRewards();

  final class Companion {
    public static final String PRODUCT_HEADER = "X-Product-Name: android";
    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }
}
