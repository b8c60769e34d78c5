/*
 * Fixed string resource ids for the list headers and the toolbar title.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

public final class StringIds {
  public static final int titleRes = 2131755341;
  public static final int subtitleRes = 2131755342;
  public static final int updatedRes = 2131755344;
}
