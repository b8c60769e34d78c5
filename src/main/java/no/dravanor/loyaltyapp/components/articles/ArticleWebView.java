package no.dravanor.loyaltyapp.components.articles;

import android.webkit.WebViewClient;

import java.net.URI;
import java.util.Map;

import no.dravanor.loyaltyapp.components.core.web.WebViewContract;

/**
 * A web view showing an article page: the URL is passed through its {@link UrlResolver} before
 * it is loaded (PdfUrlResolver shows PDF files through an online viewer).
 */
public interface ArticleWebView extends WebViewContract {

    void setUrlResolver(UrlResolver resolver);

    void setWebViewClient(WebViewClient client);

    void loadUrl(URI url, Map<String, String> headers);

    interface UrlResolver {
        String resolveUrl(String url);
    }
}
