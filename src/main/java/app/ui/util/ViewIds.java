/*
 * Gathers the web view screen's title, progress and page view ids as constants.
 */
package app.ui.util;

import com.zenronix.loyaltyapp.app.R;

public final class ViewIds {
    public static final int titleId = R.id.web_view_title;
    public static final int progressId = R.id.web_view_progress;
    public static final int webViewId = R.id.web_view;
}
