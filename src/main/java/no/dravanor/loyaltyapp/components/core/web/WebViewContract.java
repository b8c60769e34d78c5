package no.dravanor.loyaltyapp.components.core.web;

import android.net.Uri;

/**
 * View of a web browser screen that is driven by its web view client.
 *
 * @see WebViewFragment
 */
public interface WebViewContract {

    /**
     * Displays the loading view.
     */
    void showLoading();

    /**
     * Displays content view and hides all other views.
     */
    void showContent();

    /**
     * Loads a fallback URL in the web view.
     */
    void loadFallbackUrl(final Uri url);

    /**
     * Displays error view indicating offline state and hides all other views.
     */
    void showOffline();

    /**
     * Passed to clearCookies. From API 22 it runs after the asynchronous removal; below that it
     * runs before clearCookies returns.
     */
    interface CookieCallback {

        /**
         * Callback to run when cookies have been cleared. On newer API levels this happens
         * asynchronously.
         */
        void onComplete();
    }

}
