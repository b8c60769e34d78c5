/*
 * Holds the attribute id that ThemeHelper reads a font path from inside a style.
 */
package app.ui.util;

public final class AttrIds {
    public static final int textAppearanceAttr = com.zenronix.loyaltyapp.app.R.attr.fontPath;
}
