/*
 * Shows one article page in a WebView and keeps what it must load across view recreation. loadUrl
 * runs the address through the UrlResolver and stores it with its headers in pendingUrl and
 * pendingHeaders. It loads the page at once if a view exists; otherwise onViewCreated loads it
 * once the view is built. The fragment is retained, so these fields, the resolver and any client
 * given through setWebViewClient outlive a destroyed view, while a client the fragment made for
 * itself is dropped with the view.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.net.URI;
import java.util.Collections;
import java.util.Map;

import app.deeplink.matcher.LinkProcessor;
import app.ui.state.ViewStateHelper;
import app.ui.util.LayoutIds;
import app.ui.util.ViewIds;

import no.dravanor.loyaltyapp.components.core.web.ExternalLinkWebViewClient;

/**
 * The web view of one article page (in the categories pager and in WebDetailsActivity): dark mode
 * follows the system's night mode when enabled, third-party cookies only with tracking allowed, and
 * every URL passes the {@link ArticleWebView.UrlResolver} before it is loaded.
 */
public class CustomWebViewFragment extends Fragment implements ArticleWebView {

    private static final String ARG_DARK_MODE = "dark_mode";
    private static final String ARG_TRACKING = "tracking";

    private LinkProcessor linkProcessor;
    private UrlResolver urlResolver;
    private WebViewClient webViewClient;
    /**
     * True only while webViewClient is the ExternalLinkWebViewClient built in onViewCreated, which
     * is tied to the activity at hand.
     */
    private boolean ownClient;

    private WebView webView;
    private View progressView;
    private TextView messageView;

    /**
     * Holds the already resolved address, so reloading it in a new view does not pass it through
     * the resolver a second time.
     */
    private String pendingUrl;
    private Map<String, String> pendingHeaders = Collections.emptyMap();

    public static CustomWebViewFragment newInstance(boolean darkMode, boolean tracking, LinkProcessor linkProcessor) {
        CustomWebViewFragment fragment = new CustomWebViewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DARK_MODE, darkMode);
        args.putBoolean(ARG_TRACKING, tracking);
        fragment.setArguments(args);
        // The link processor goes in a field, not the Bundle, so only this same instance carries
        // it.
        fragment.linkProcessor = linkProcessor;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so the pending URL, resolver and client
        // fields survive for the next onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.webViewFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(ViewIds.webViewId);
        progressView = view.findViewById(ViewIds.progressId);
        messageView = view.findViewById(ViewIds.titleId);
        // The message view starts with the generic error text, which the offline state shows.
        messageView.setText(StringResources.genericError);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // Forced dark needs all three: API level 29 or higher, the dark_mode argument, and night
        // mode on. A day configuration keeps the page light even with the flag set.
        if (Build.VERSION.SDK_INT >= 29 && requireArguments().getBoolean(ARG_DARK_MODE) && night) {
            settings.setForceDark(WebSettings.FORCE_DARK_ON);
        }
        // Third-party cookies are accepted only when the tracking argument is true.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, requireArguments().getBoolean(ARG_TRACKING));

        // A client set earlier from outside is kept and reused on every new view.
        if (webViewClient == null) {
            webViewClient = new ExternalLinkWebViewClient(this, requireActivity(), linkProcessor, null, false);
            ownClient = true;
        }
        webView.setWebViewClient(webViewClient);
        if (pendingUrl != null) {
            showLoading();
            webView.loadUrl(pendingUrl, pendingHeaders);
        }
    }

    @Override
    public void onDestroyView() {
        webView = null;
        // Only the self-made client is dropped, so the next view builds a fresh one for the
        // current activity.
        if (ownClient) {
            webViewClient = null;
            ownClient = false;
        }
        super.onDestroyView();
    }

    @Override
    public void setUrlResolver(UrlResolver resolver) {
        this.urlResolver = resolver;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        ownClient = false;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    @Override
    public void loadUrl(URI url, Map<String, String> headers) {
        pendingUrl = urlResolver != null ? urlResolver.resolveUrl(url.toString()) : url.toString();
        // Null headers become an empty map, so the WebView is never handed null.
        pendingHeaders = headers != null ? headers : Collections.<String, String>emptyMap();
        // With no view (before onViewCreated or after onDestroyView), the URL is only stored and
        // loads when the next view is created.
        if (webView != null) {
            showLoading();
            webView.loadUrl(pendingUrl, pendingHeaders);
        }
    }

    /** Whether the page can go back in its own history (the activity's back key uses it). */
    public boolean goBack() {
        // Returns false when there is no view or no history, so the caller can handle the back key
        // itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        // Callbacks may arrive after the view is gone or the fragment is detached; then nothing
        // changes.
        if (isAdded() && webView != null) {
            ViewStateHelper.showLoading(progressView, webView, messageView);
        }
    }

    @Override
    public void showContent() {
        if (isAdded() && webView != null) {
            ViewStateHelper.showContent(progressView, webView, messageView);
        }
    }

    @Override
    public void loadFallbackUrl(Uri url) {
        // Converts the Android Uri to java.net.URI, so the fallback also goes through the
        // resolver; URI.create throws IllegalArgumentException on a malformed address.
        loadUrl(URI.create(url.toString()), Collections.<String, String>emptyMap());
    }

    @Override
    public void showOffline() {
        if (isAdded() && webView != null) {
            ViewStateHelper.showOffline(progressView, webView, messageView);
        }
    }
}
