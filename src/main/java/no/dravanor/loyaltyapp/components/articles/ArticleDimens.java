/*
 * Holds four fixed integers assigned in a static block, so they are not compile-time constants and
 * callers read them at run time instead of inlining them.
 */
package no.dravanor.loyaltyapp.components.articles;

public final class ArticleDimens {
    public static final int IMAGE_PADDING;
    public static final int TITLE_TEXT_SIZE;
    public static final int CARD_ELEVATION;
    public static final int DIVIDER_HEIGHT;

    static {
        IMAGE_PADDING = 2131165681;
        TITLE_TEXT_SIZE = 2131165683;
        CARD_ELEVATION = 2131165690;
        DIVIDER_HEIGHT = 2131165791;
    }
}
