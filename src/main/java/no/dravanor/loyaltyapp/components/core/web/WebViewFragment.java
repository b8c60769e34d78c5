package no.dravanor.loyaltyapp.components.core.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.util.LayoutIds;
import app.common.LocaleProvider;
import app.ui.util.StringIds;
import app.ui.util.ViewIds;
import app.deeplink.matcher.LinkProcessor;
import app.ui.state.ViewStateHelper;
import app.ui.util.LocaleUtils;

import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;

/**
 * Fragment that provides a web browser for simple browsing with minimal chrome.
 *
 * @see LinkProcessor
 * @see WebViewContract
 */

public final class WebViewFragment extends Fragment implements WebViewContract {

    /**
     * Built with the fragment, so with the retained instance the file and permission state outlive
     * view recreation.
     */
    private final WebChromeDelegate chromeClient = new WebChromeDelegate(this);
    @Nullable
    private LinkProcessor linkHandler;
    /**
     * Held only until the view exists. After that, setWebViewClient hands clients straight to the
     * web view.
     */
    private WebViewClient webViewClient;

    private BrandedProgressBar progressBar;
    // Header
    private TextView titleView;
    private WebView webView;
    /**
     * Set when loadUrl runs before the view exists; onViewCreated then replays url and headers.
     */
    private boolean loadPending = false;
    private Map<String, String> headers = new HashMap<>();
    private Uri url;
    /**
     * Set to true to force usage of application's web view for all web links.
     */
    private boolean keepLinksInWebView = false;

    private void configureWebView() {
        // Enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // Disable zoom controls
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Enable the WebView to use a webviewClient and chromeClient
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Returns true if the webview can navigate backwards in the navigation history.
     *
     * @see WebView#goBack()
     */
    public boolean canGoBack() {
        if (webView == null) {
            return false;
        } else {
            return webView.canGoBack();
        }
    }

    /**
     * Removes all cookies.
     */
    public void clearCookies(final CookieCallback callback) {
        if (Build.VERSION.SDK_INT >= 22) {
            // removeAllCookies is asynchronous, so the callback runs after removal completes.
            // flush writes the change to storage.
            CookieManager.getInstance().removeAllCookies(hasCookies -> callback.onComplete());
            CookieManager.getInstance().flush();
        } else {
            // API below 22 uses CookieSyncManager, and the callback runs synchronously.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getActivity());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
            callback.onComplete();
        }
    }

    /**
     * Allow auto-playing of media without requiring user gesture.
     */
    public void enableMediaAutoplay() {
        // Needs the view: calling this before onViewCreated throws NullPointerException, as do the
        // other enable methods.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Allow file upload in forms.
     */
    public void enableFileAccess() {
        webView.getSettings().setAllowFileAccess(true);
        // File access alone does not open a chooser; the chrome delegate must also be enabled.
        chromeClient.enableFileChooser();
    }

    /**
     * Allow DOM storage.
     */
    public void enableDomStorage() {
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Opens all web links in the app's own webview even when it links externally.
     */
    public void keepLinksInWebView() {
        // Must be called before onViewCreated. The default client reads this flag, like
        // linkHandler, only when it is built.
        keepLinksInWebView = true;
    }

    /**
     * Navigates the view backwards.
     */
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Loads a new URL in the current view.
     *
     * @param url     The url to load. Null is replaced with {@link Uri#EMPTY}.
     * @param headers The headers that belong to the URL. Null is replaced with an empty map.
     */
    public void loadUrl(Uri url, Map<String, String> headers) {
        // Null arguments become an empty URI and an empty, immutable header map.
        this.url = (url != null) ? url : Uri.EMPTY;
        this.headers = (headers != null) ? headers : Collections.<String, String>emptyMap();
        if (webView != null) {
            // A direct load clears any pending replay.
            loadPending = false;
            webView.loadUrl(this.url.toString(), this.headers);
        } else {
            loadPending = true;
        }
    }

    /**
     * Call this from your activity/fragment when you receive a result from the file chooser.
     *
     * @param resultCode  The resultCode that your activity/fragment was given.
     * @param requestCode The requestCode that your activity/fragment was given.
     * @param intent      The intent that your activity/fragment was given.
     */
    public void onChooserResult(int resultCode, int requestCode, Intent intent) {
        chromeClient.onFileChooserResult(resultCode, requestCode, intent);
    }

    /**
     * Call this when the user has granted the app access to the camera to grant a pending permission requested by the WebView from
     * {@link WebChromeClient#onPermissionRequest(PermissionRequest)} that the user had previously granted access to the camera
     * to the app. In other words, call this method every time the users grants access to the camera to the app when prompted and {@code
     * onPermissionRequest} already was previously called.
     */
    public void grantPendingPermission() {
        chromeClient.grantPendingPermission();
    }

    /**
     * Sets a client that listens to web view navigation.
     */
    public void setWebViewClient(final WebViewClient client) {
        if (webView == null) {
            this.webViewClient = client;
        } else {
            // The webViewClient field is left unchanged here, so a recreated view gets the earlier
            // client.
            webView.setWebViewClient(client);
        }
    }

    /**
     * Sets an external link handler that treats web view links as regular external links and delegates them as normal.
     */
    public void setLinkHandler(final LinkProcessor linkHandler) {
        this.linkHandler = linkHandler;
    }

    @Override
    public void showLoading() {
        // Client callbacks can arrive after the fragment is detached; the views are updated only
        // while it is added.
        if (isAdded()) {
            ViewStateHelper.showLoading(progressBar, webView, titleView);
        }
    }

    @Override
    public void showContent() {
        if (isAdded()) {
            ViewStateHelper.showContent(progressBar, webView, titleView);
        }
    }

    @Override
    public void loadFallbackUrl(Uri fallback) {
        loadUrl(fallback, Collections.<String, String>emptyMap());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The application must implement LocaleProvider. Otherwise the ClassCastException is
            // logged and the locale is left unchanged.
            Locale locale = ((LocaleProvider) getActivity().getApplication()).getLocale();

            if (locale != null) {
                LocaleUtils.setAppLocale(getActivity().getApplication(), locale);
            }
        } catch (ClassCastException e) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps url, headers, the client and the chrome delegate across
        // configuration changes. Views are rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.webViewFragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(ViewIds.titleId);
        progressBar = (BrandedProgressBar) view.findViewById(ViewIds.progressId);
        webView = (WebView) view.findViewById(ViewIds.webViewId);
        titleView.setText(StringIds.title);
        if (webViewClient == null) {
            // The default client has no event listener, so mobile event links are consumed without
            // notification.
            webViewClient = new ExternalLinkWebViewClient(this, getActivity(), linkHandler, null, keepLinksInWebView);
        }
        configureWebView();
        if (savedInstanceState != null) {
            // State is restored before a pending load, so a pending URL replaces the restored
            // page.
            webView.restoreState(savedInstanceState);
        }

        if (loadPending) {
            loadUrl(url, headers);
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public void showOffline() {
        if (isAdded()) {
            ViewStateHelper.showOffline(progressBar, webView, titleView);
        }
    }

}
