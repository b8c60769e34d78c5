package app.ui.util;

public final class StyleableIds {
    public static final int[] styleableFrame = new int[]{2130903707, 2130903818};
    public static final int stateOff = 0;
    public static final int stateOn = 1;

    public static final int[] styleableBadge = new int[]{2130903708, 2130903819};
    public static final int modeNone = 0;
    public static final int modeTop = 1;
    public static final int sizeSmall = 0;
    public static final int sizeMedium = 1;
    public static final int sizeLarge = 2;

    public static final int[] styleableCard = new int[]{2130903499, 2130903501, 2130903842};
}
