/*
 * String resource ids for the web view's offline title, a default font path and the offer screens.
 * Uppercase aliases name the same ids by purpose.
 */
package app.ui.util;

import com.zenronix.loyaltyapp.app.R;

public final class StringIds {
    /**
     * ThemeHelper.formatDefaultFont reads this string as an asset font path. An empty value makes
     * it return the text without a typeface.
     */
    public static final int defaultFontResource = 2131755183;

    public static final int title = R.string.web_view_offline_title;

    public static final int offers_activation_dialog_title = R.string.offers_activation_dialog_title;
    public static final int offers_activation_dialog_single_use = R.string.offers_activation_dialog_single_use;
    public static final int offers_activation_dialog_multiple_uses = R.string.offers_activation_dialog_multiple_uses;
    public static final int offers_activation_in_web_dialog = R.string.offers_activation_in_web_dialog;
    public static final int offers_info_message = R.string.offers_info_message;
    public static final int offers_share_text = R.string.offers_share_text;
    public static final int offers_share_title = R.string.offers_share_title;
    public static final int offers_generic_error = R.string.offers_generic_error;
    public static final int offers_network_error = R.string.offers_network_error;

    /**
     * Each alias copies a field above, so both names hold the same id. Only the last two constants
     * refer to resources directly and have no lowercase counterpart.
     */
    public static final int ACTIVATION_DIALOG_TITLE = offers_activation_dialog_title;
    public static final int MAX_USES_ONCE = offers_activation_dialog_single_use;
    public static final int MAX_USES_MULTIPLE = offers_activation_dialog_multiple_uses;
    public static final int ACTIVATION_IN_WEB_MESSAGE = offers_activation_in_web_dialog;
    public static final int SHARE_MESSAGE = offers_share_text;
    public static final int SHARE_CHOOSER_TITLE = offers_share_title;
    public static final int ERROR_GENERIC = offers_generic_error;
    public static final int ERROR_NETWORK = offers_network_error;
    public static final int ERROR_INVALID_CODE = R.string.offers_invalid_code_error;
    public static final int SCREEN_TITLE = R.string.offers_carbon_title;
}
