package app.ui.util;

public final class AttrIds {
    public static final int textAppearanceAttr = 2130903443;
}
