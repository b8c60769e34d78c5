/*
 * Attribute id arrays for reading styled attributes, with small int constants alongside. An
 * obtained TypedArray holds the attributes at their array positions, so fromAlpha is at 0 and
 * toAlpha at 1 in styleableFrame.
 */
package app.ui.util;

public final class StyleableIds {
    public static final int[] styleableFrame = new int[]{com.zenronix.loyaltyapp.app.R.attr.fromAlpha, com.zenronix.loyaltyapp.app.R.attr.toAlpha};
    public static final int stateOff = 0;
    public static final int stateOn = 1;

    public static final int[] styleableBadge = new int[]{com.zenronix.loyaltyapp.app.R.attr.indicatorType, com.zenronix.loyaltyapp.app.R.attr.indicatorCount, com.zenronix.loyaltyapp.app.R.attr.animateSelection};
    public static final int modeNone = 0;
    public static final int modeTop = 1;
    public static final int sizeSmall = 0;
    public static final int sizeMedium = 1;
    public static final int sizeLarge = 2;

    /**
     * Order matters here: moving an entry shifts its TypedArray index.
     */
    public static final int[] styleableCard = new int[]{com.zenronix.loyaltyapp.app.R.attr.fromColor, com.zenronix.loyaltyapp.app.R.attr.toColor, 2130903842};
}
