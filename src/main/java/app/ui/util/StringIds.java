package app.ui.util;

public final class StringIds {
    public static final int defaultFontResource = 2131755183;
}
