/*
 * Retrofit description of the rewards-program HTTP endpoints, each returning an RxJava 1 Single
 * that emits one result or one error. Every method carries the android product header. The paths
 * are relative, so Retrofit resolves them against the base URL of the instance that creates this
 * interface.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import rx.Single;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsApi {
  String PRODUCT_HEADER = "X-Product-Name: android";
  /**
   * Companion singleton that holds the same header string as PRODUCT_HEADER.
   */
  Companion COMPANION = Companion.$$INSTANCE;

  /**
   * With Void as the type, the response body is not kept, so the Single only signals success or
   * failure.
   */
  @Headers("X-Product-Name: android")
  @POST("members/me/rewards-program/join")
  Single<Void> join();

  /**
   * with_rules=true is fixed in the path, so every summary request also asks for the rules.
   */
  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/status/achievements_summary?with_rules=true")
  Single<AchievementsSummaryRRO> getAchievementsSummary();

  @Headers("X-Product-Name: android")
  @DELETE("members/me/rewards-program/leave")
  Single<Void> leave();

  @Headers("X-Product-Name: android")
  @GET("rewards-program/info")
  Single<RewardsInfoRRO> getInfo();

  /**
   * Sent as query parameters: getStatus(2, 20) requests
   * members/me/rewards-program/status?page=2&per_page=20.
   */
  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/status")
  Single<StatusRRO> getStatus(@Query("page") int page, @Query("per_page") int perPage);

  @Headers("X-Product-Name: android")
  @GET("members/me/rewards-program/rewards")
  Single<RewardsRRO> getRewards();

  @Headers({ "X-Product-Name: android"})
  @POST("members/me/rewards-program/rewards/{id}/purchase")
  Single<ResponseBody> purchaseReward(@Path("id") int rewardId);

  /**
   * Here {id} is a purchase id, unlike the reward id that purchaseReward puts into its path.
   */
  @Headers({ "X-Product-Name: android"})
  @POST("members/me/rewards-program/rewards/{id}/use")
  Single<UseRewardRRO> useReward(@Path("id") int purchaseId);

  @Headers({ "X-Product-Name: android"})
  @GET("members/me/rewards-program/rewards/purchased")
  Single<PurchasedRewardsRRO> getPurchasedRewards();

  final class Companion {
    public static final String PRODUCT_HEADER = "X-Product-Name: android";
    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }
}
