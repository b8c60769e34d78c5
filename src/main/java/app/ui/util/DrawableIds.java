/*
 * Drawable resource ids for back, close, check and info icons, stored as literal values.
 */
package app.ui.util;

public final class DrawableIds {
    public static final int iconBack = 2131230922;

    public static final int iconClose = 2131230972;
    public static final int iconCheck = 2131230973;
    public static final int iconInfo = 2131231244;
}
