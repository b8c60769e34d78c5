/*
 * Routes any URL containing ".pdf" through the Google Docs viewer and returns all other URLs
 * unchanged.
 */
package no.dravanor.loyaltyapp.components.articles;

import java.util.regex.Pattern;

public class PdfUrlResolver implements ArticleWebView.UrlResolver {
    private static final Pattern PDF_PATTERN = Pattern.compile(".*\\.pdf[?#]?.*");

    @Override
    public String resolveUrl(String url) {
        if (PDF_PATTERN.matcher(url).matches()) {
            // Escaping keeps & and # inside the url parameter: "a.no/f.pdf?x=1&y=2" becomes
            // url=a.no/f.pdf?x=1%26y=2.
            url = String.format("https://docs.google.com/viewer?url=%s&embedded=true", url.replace("&", "%26").replace("#", "%23"));
        }
        return url;
    }
}
