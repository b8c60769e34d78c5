package no.dravanor.loyaltyapp.components.notificationcenter;

public final class ThemeAttributes {
  public static final int enterAnim = 2130772005;
  public static final int exitAnim = 2130772006;

  public static final int resumeEnterAnim = 2130772007;
  public static final int resumeExitAnim = 2130772008;
}
