/*
 * Color resource ids. ThemeHelper uses dialogDividerColor for dialog dividers, number-picker
 * dividers and progress-bar tinting; the rest name offer filter and button colors.
 */
package app.ui.util;

import com.zenronix.loyaltyapp.app.R;

public final class ColorIds {
    public static final int dialogDividerColor = 2131034560;

    public static final int selectedColor = R.color.offers_filter_selected;
    public static final int unselectedColor = R.color.offers_filter_unselected;
    public static final int BUTTON_ENABLED = R.color.offers_button_enabled;
    public static final int BUTTON_DISABLED = R.color.offers_button_disabled;
}
