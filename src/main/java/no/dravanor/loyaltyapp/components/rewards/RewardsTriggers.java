/*
 * Holds two fixed catalogs: fifteen RewardsTrigger entries, each keyed by an API name such as
 * coupon_used, and three TransactionTypeInfo entries keyed by a transaction type name. Both lists
 * are built once, when the class initializes, and each getter returns that same instance on every
 * call. Entries keep their declared order, so anything that iterates the triggers sees coupon_used
 * first and audience_in last.
 */
package no.dravanor.loyaltyapp.components.rewards;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RewardsTriggers {
  /**
   * Every entry uses the default-argument constructor. By position, the RewardColors value becomes
   * labelRes, which is also what getColorRes returns; the RewardDrawables value becomes
   * descriptionRes and the RewardStrings value becomes iconRes. The mask 16 is 0x10, so (16 &
   * 0x10) != 0 and the detailsIconRes slot is forced to 0. That makes the literal 0 before the
   * mask irrelevant, and the null marker only selects this constructor.
   */
  private static final List<RewardsTrigger> triggers = CollectionsKt.listOf(new RewardsTrigger[]{new RewardsTrigger(
      "coupon_used",
      RewardColors.couponUsed, RewardDrawables.couponUsed,
      RewardStrings.couponUsed, 0, 16, null),
      new RewardsTrigger(
          "mall_visited",
          RewardColors.mallVisited, RewardDrawables.mallVisited,
          RewardStrings.mallVisited, 0, 16, null),
      new RewardsTrigger(
          "app_opened",
          RewardColors.appOpened, RewardDrawables.appOpened,
          RewardStrings.appOpened, 0, 16, null),
      new RewardsTrigger(
          "dmp_profiling_granted",
          RewardColors.dmpProfilingGranted, RewardDrawables.dmpProfilingGranted,
          RewardStrings.dmpProfilingGranted, 0, 16, null),
      new RewardsTrigger(
          "email_opened",
          RewardColors.emailOpened, RewardDrawables.emailOpened,
          RewardStrings.emailOpened, 0, 16, null),
      new RewardsTrigger("push_opened",
          RewardColors.pushOpened, RewardDrawables.pushOpened,
          RewardStrings.pushOpened, 0, 16, null),
      new RewardsTrigger("link_clicked",
          RewardColors.linkClicked, RewardDrawables.linkClicked,
          RewardStrings.linkClicked, 0, 16, null),
      new RewardsTrigger("wifi_approached",
          RewardColors.wifiApproached, RewardDrawables.wifiApproached,
          RewardStrings.wifiApproached, 0, 16, null),
      new RewardsTrigger("geofence_approached",
          RewardColors.geofenceApproached, RewardDrawables.geofenceApproached,
          RewardStrings.geofenceApproached, 0, 16, null),
      new RewardsTrigger("beacon_approached",
          RewardColors.beaconApproached, RewardDrawables.beaconApproached,
          RewardStrings.beaconApproached, 0, 16, null),
      new RewardsTrigger("sms_marketing_granted",
          RewardColors.smsMarketingGranted, RewardDrawables.smsMarketingGranted,
          RewardStrings.smsMarketingGranted, 0, 16, null),
      new RewardsTrigger("rewards_membership_granted",
          RewardColors.rewardsMembershipGranted, RewardDrawables.rewardsMembershipGranted,
          RewardStrings.rewardsMembershipGranted, 0, 16, null),
      new RewardsTrigger("email_marketing_granted",
          RewardColors.emailMarketingGranted, RewardDrawables.emailMarketingGranted,
          RewardStrings.emailMarketingGranted, 0, 16, null),
      new RewardsTrigger("cookie_tracking_granted",
          RewardColors.cookieTrackingGranted, RewardDrawables.cookieTrackingGranted,
          RewardStrings.cookieTrackingGranted, 0, 16, null),
      new RewardsTrigger("audience_in",
          RewardColors.audienceIn, RewardDrawables.audienceIn,
          RewardStrings.audienceIn, 0, 16, null)});

  /**
   * The expiration entry reuses the couponUsed drawable and the correction entry reuses the
   * dmpProfilingGranted drawable, so changing either drawable also changes these icons.
   */
  private static final List<TransactionTypeInfo> transactionTypes = CollectionsKt.listOf(new TransactionTypeInfo[]{
      new TransactionTypeInfo("reward_purchase", RewardDrawables.rewardPurchase, RewardStrings.rewardPurchase),
      new TransactionTypeInfo("expiration", RewardDrawables.couponUsed, RewardStrings.expiration),
      new TransactionTypeInfo("correction", RewardDrawables.dmpProfilingGranted, RewardStrings.correction)});

  /**
   * Returns the list built at class initialization; nothing here makes a copy.
   */
  public static List<TransactionTypeInfo> getTransactionTypes() {
    return transactionTypes;
  }

  public static List<RewardsTrigger> getTriggers() {
    return triggers;
  }
}
