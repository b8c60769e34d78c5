/*
 * Prepares a CustomWebViewFragment to show an article. setupWebView installs the PDF resolver and
 * a web view client, shares cookies for the URI through the navigator, then loads the page with
 * headers from getHeaders. The client sends links the navigator calls files to navigator.openFile
 * and leaves every other link to ExternalLinkWebViewClient. getHeaders merges the language
 * headers, adds the API's headers only when the page's host matches the API host, and adds a DNT
 * header when tracking is off.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.PdfUrlResolver;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.core.web.ArticleEventListener;
import no.dravanor.loyaltyapp.components.core.web.ExternalLinkWebViewClient;

/**
 * Shows an article's page in a {@link CustomWebViewFragment}: PDF links through the online viewer,
 * the API's headers (API key, session, language) only to the API's own host, "DNT: 1" when
 * tracking is off, and file links of the page opened by the {@link ArticleNavigator}.
 */
public class ArticleMapper {

    private final String apiHost;
    private final ArticleNavigator navigator;
    private final HeaderInterceptor headerInterceptor;
    private final LanguageInterceptor languageInterceptor;
    private final PdfUrlResolver urlResolver;
    private final AppCompatActivity activity;

    public ArticleMapper(String apiBaseUrl, ArticleNavigator navigator, HeaderInterceptor headerInterceptor,
                         LanguageInterceptor languageInterceptor, PdfUrlResolver urlResolver, AppCompatActivity activity) {
        // Only the base URL's host is kept. A base URL with no host leaves it null, and then no
        // page gets the API headers; a string URI.create cannot parse throws
        // IllegalArgumentException here.
        this.apiHost = URI.create(apiBaseUrl).getHost();
        this.navigator = navigator;
        this.headerInterceptor = headerInterceptor;
        this.languageInterceptor = languageInterceptor;
        this.urlResolver = urlResolver;
        this.activity = activity;
    }

    public void setupWebView(CustomWebViewFragment fragment, URI uri, LinkProcessor linkProcessor,
                             ArticleEventListener eventListener, boolean tracking) {
        fragment.setUrlResolver(urlResolver);
        fragment.setWebViewClient(new ExternalLinkWebViewClient(fragment, activity, linkProcessor, eventListener, false) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (navigator.isFile(url)) {
                    navigator.openFile(activity, url);
                    // Returning true stops the web view from loading the file link itself once the
                    // navigator has opened it.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Called before loadUrl, so whatever it sets up for the URI is in place when the page is
        // requested.
        navigator.shareCookies(uri);
        fragment.loadUrl(uri, getHeaders(uri, tracking));
    }

    Map<String, String> getHeaders(URI uri, boolean tracking) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> language = languageInterceptor.getLanguageHeaders();
        // The language map may be null, which adds nothing.
        if (language != null) {
            headers.putAll(language);
        }
        // Hosts are compared case-insensitively, so a page whose host differs from the API host
        // only in letter case still gets the headers; a page with no host never matches.
        if (apiHost != null && apiHost.equalsIgnoreCase(uri.getHost())) {
            headers.putAll(headerInterceptor.getHeaders());
        }
        if (!tracking) {
            // Put last, so it overrides any DNT value from the language or API headers.
            headers.put("DNT", "1");
        }
        return headers;
    }
}
