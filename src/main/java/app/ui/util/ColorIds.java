package app.ui.util;

public final class ColorIds {
    public static final int dialogDividerColor = 2131034560;
}
