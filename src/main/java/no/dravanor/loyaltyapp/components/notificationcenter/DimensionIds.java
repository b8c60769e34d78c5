/*
 * Fixed integer id for the list padding dimension used by this component.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

public final class DimensionIds {
  public static final int listPadding = 2131165692;
}
