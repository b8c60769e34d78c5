package no.dravanor.loyaltyapp.components.rewards;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Display data for one trigger, keyed by the name the API uses.
 */
public final class RewardsTrigger {
  private final String name;
  private final int labelRes;
  private final int descriptionRes;
  private final int iconRes;

  // The last argument is accepted but not stored.
  public RewardsTrigger(
      String apiName,
      int labelRes,
      int descriptionRes,
      int iconRes,
      int detailsIconRes) {
    // A null apiName throws here, before any field is set.
    Intrinsics.checkNotNullParameter(apiName, "apiName");
    this.name = apiName;
    this.labelRes = labelRes;
    this.descriptionRes = descriptionRes;
    this.iconRes = iconRes;
  }

  // Default-argument form: bit 0x10 of the mask puts 0 in place of detailsIconRes.
  public RewardsTrigger(
      String apiName,
      int labelRes,
      int descriptionRes,
      int iconRes,
      int detailsIconRes,
      int mask,
      DefaultConstructorMarker marker) {
    // With mask 16 (0x10), which RewardsTriggers passes, detailsIconRes becomes 0 whatever value
    // is given.
    this(apiName, labelRes, descriptionRes, iconRes, (mask & 0x10) != 0 ? 0 : detailsIconRes);
  }

  // the colour of the trigger is the resource given second
  public final int getColorRes() {
    return labelRes;
  }

  public final String getName() {
    return name;
  }

  public final int getLabelRes() {
    return labelRes;
  }

  public final int getDescriptionRes() {
    return descriptionRes;
  }

  public final int getIconRes() {
    return iconRes;
  }

}
