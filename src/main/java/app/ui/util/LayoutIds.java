/*
 * Layout resource ids for a screen and for the web view fragment.
 */
package app.ui.util;

import com.zenronix.loyaltyapp.app.R;

public final class LayoutIds {
    public static final int screenLayout = 2131427365;

    public static final int webViewFragment = R.layout.web_view_fragment;
}
