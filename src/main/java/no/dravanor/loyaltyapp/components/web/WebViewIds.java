package no.dravanor.loyaltyapp.components.web;

import com.zenronix.loyaltyapp.app.R;

/** Views of the web screens, and the item the app's navigation marks while one is shown. */
public final class WebViewIds {
    public static final int navigationId = R.id.web_navigation;
    public static final int fragmentContainerId = R.id.web_fragment;
    public static final int gameFragmentId = R.id.web_game_fragment;
    public static final int gameList = R.id.web_game_list;
    public static final int gameEmpty = R.id.web_game_empty;

    private WebViewIds() {
    }
}
