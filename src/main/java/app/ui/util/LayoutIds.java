package app.ui.util;

public final class LayoutIds {
    public static final int screenLayout = 2131427365;
}
