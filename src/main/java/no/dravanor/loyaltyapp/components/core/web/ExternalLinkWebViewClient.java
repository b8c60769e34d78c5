/*
 * Routes each navigation inside a web view and switches the screen's state when pages finish. Both
 * shouldOverrideUrlLoading overloads pass the URL to routeUrl. routeUrl checks, in order, for a
 * mobile event, an intent: URL, tel: and mailto:, then falls back to handleUrl. handleUrl keeps
 * same-host http(s) links in the web view and hands other links to the link processor, the web
 * view or an outside app. Returning true means the client took the URL and the web view does not
 * load it.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.net.URISyntaxException;

import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

import timber.log.Timber;

/**
 * Web client that loads pages into a webview and invokes {@link LinkProcessor} to
 * resolve/load the link into the main application view.
 */

public class ExternalLinkWebViewClient extends WebViewClient {

    protected final LinkProcessor linkHandler;
    private final Context context;
    private final WebViewContract viewContract;
    private final boolean openLinksInApp;
    /**
     * May be null, in which case handleMobileEvent drops every event.
     */
    private ArticleEventListener eventListener;
    /**
     * Set only when a page finishes while online and never reset, so the loading view appears only
     * until the first successful load.
     */
    private boolean pageLoaded;

    public ExternalLinkWebViewClient(WebViewContract viewContract, Context context,
                                     LinkProcessor linkHandler, ArticleEventListener eventListener,
                                     boolean openLinksInApp) {
        this.viewContract = viewContract;
        this.context = context;
        this.linkHandler = linkHandler;
        this.eventListener = eventListener;
        this.openLinksInApp = openLinksInApp;
    }

    /**
     * Process a URL according to the framework's external link processor.
     *
     * @param url = URL to start loading from
     */
    private Boolean handleUrl(String originalUrl, String url) {
        // Without an original URL there is no host to compare, so the web view loads the URL
        // itself.
        if (originalUrl == null) {
            return false;
        }
        String host = Uri.parse(originalUrl).getHost();
        String newHost = Uri.parse(url).getHost();
        // A URL on the same host as the original page with an http or https scheme stays in the
        // web view; any other host or scheme goes to the branches below.
        if (host != null && host.equals(newHost)
            && isHttpUri(Uri.parse(url))) {
            return false;
        } else {
            Uri uri = Uri.parse(url);

            if (linkHandler.canHandle(uri)) {
                // Processing is asynchronous, so true is returned at once. The resolved link opens
                // outside the web view later, and errors are only logged.
                linkHandler.process(uri).subscribe(this::openResolvedLink, error -> Log.e("LoadingWebViewClient", "Error while processing url: " + url + ", error: " + error.toString()));
            } else if (openLinksInApp) {
                return false;
            } else {
                openExternally(Uri.parse(url));
            }
        }
        return true;
    }

    /**
     * resolveActivity gives null when no activity matches, and any exception also counts as
     * unresolvable.
     */
    private boolean canResolve(Intent uri) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            return (uri.resolveActivity(packageManager) != null);
        } catch (Exception e) {
            Timber.d("Name not found: " + e);
            return false;
        }
    }

    private boolean routeUrl(String originalUrl, String url) {
        // Matches the text anywhere in the URL, and the URL is consumed even when
        // handleMobileEvent fires no event.
        if (url.contains("mobile_event_type")) {
            handleMobileEvent(url);
            return true;
        } else {
            // Url is not an article
            if (url.startsWith("intent:")) {
                try {
                    // The browsable category plus the cleared component and selector make the
                    // intent resolve only by its action and data among activities that accept
                    // browsable links.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (canResolve(intent)) {
                        context.startActivity(intent);
                        return true;
                    } else {
                        // Default to fallback url when there is one
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // The fallback loads in this same web view through the contract.
                        if (fallbackUrl != null) {
                            viewContract.loadFallbackUrl(Uri.parse(fallbackUrl));
                            return true;
                        } else {
                            // No apps can handle the intent
                            // No fallback
                            // Fall through
                        }
                    }
                } catch (URISyntaxException ignored) {
                    // Invalid URL
                    // Fall through
                }
            } else if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                context.startActivity(i);
                return true;
            } else if (url.startsWith("mailto:")) {
                Uri uri = Uri.parse(url);
                openExternally(uri);
                return true;
            }
            // Unresolvable or unparsable intent: URLs also reach this point.
            return handleUrl(originalUrl, url);
        }
    }

    private boolean isHttpUri(Uri location) {
        // The comparison is case-sensitive, so only lowercase schemes count as web links.
        return "http".equals(location.getScheme()) || "https".equals(location.getScheme());
    }

    // Opens the link resolved by the link handler outside of the web view.
    private void openResolvedLink(@NonNull LinkProcessor.Result result) throws Exception {
        openExternally(result.getData());
    }

    // Handles urls carrying a mobile event, passed as the query parameters
    // mobile_event_type, article_id and slug, e.g. ?mobile_event_type=6&article_id=22&slug=some-slug
    private void handleMobileEvent(String requestedUrl) {
        Uri uri = Uri.parse(requestedUrl);
        String type = uri.getQueryParameter("mobile_event_type");
        String articleId = uri.getQueryParameter("article_id");
        String slug = uri.getQueryParameter("slug");
        // All three parameters must be present and non-empty, or the event is silently dropped.
        if (eventListener != null
            && type != null && !type.isEmpty()
            && articleId != null && !articleId.isEmpty()
            && slug != null && !slug.isEmpty()) {
            // article_id must be a decimal integer. For example, "22" is passed on as 22.
            eventListener.onMobileEvent(type, Integer.parseInt(articleId), slug);
        }
    }

    private void openExternally(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // When no app can open the link, the exception is swallowed and nothing happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no application on this device opens the link
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Scroll back to top of page after a short delay.
        view.postDelayed(() -> view.scrollTo(0, 0), 300);
        // Connectivity is checked after each page finishes, so a page that ends while the device
        // is offline shows the offline view.
        if (NetworkConnectivityChecker.isOnline(context)) {
            viewContract.showContent();
            pageLoaded = true;
        } else {
            viewContract.showOffline();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Delegates to the string overload so both API paths route URLs the same way.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!pageLoaded) {
            viewContract.showLoading();
        }
        // The page's original URL supplies the host that handleUrl compares against.
        return routeUrl(view.getOriginalUrl(), url);
    }
}
