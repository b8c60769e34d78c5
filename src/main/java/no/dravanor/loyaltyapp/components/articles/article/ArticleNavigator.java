package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.URI;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Opens the links of an article page: files go to FilePreviewActivity, pages stay in the web view,
 * which gets the cookies the articles HTTP client holds for the page's host.
 */
public class ArticleNavigator {

    private final OkHttpClient client;
    private final ArticleHelper articleHelper;

    public ArticleNavigator(OkHttpClient client, ArticleHelper articleHelper) {
        this.client = client;
        this.articleHelper = articleHelper;
    }

    public boolean isFile(String url) {
        return articleHelper.isFile(url);
    }

    public void openFile(Context context, String url) {
        context.startActivity(FilePreviewActivity.createIntent(context, url, articleHelper.getFileType(url),
                articleHelper.getFileName(url)));
    }

    public void shareCookies(URI page) {
        HttpUrl url = HttpUrl.get(page);
        if (url == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : client.cookieJar().loadForRequest(url)) {
            cookieManager.setCookie(page.toString(), cookie.toString());
        }
    }
}
