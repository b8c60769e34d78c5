/*
 * Dimension resource ids for small and large spacing, kept as literal values.
 */
package app.ui.util;

public final class DimenIds {
    public static final int spacingSmall = 2131165394;
    public static final int spacingLarge = 2131165710;
}
