/*
 * Style resource ids for title, body and caption text, stored as literal values.
 */
package app.ui.util;

public final class StyleIds {
    public static final int textStyleTitle = 2131820560;
    public static final int textStyleBody = 2131821196;
    public static final int textStyleCaption = 2131821197;
}
