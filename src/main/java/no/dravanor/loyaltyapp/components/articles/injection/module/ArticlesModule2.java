/*
 * Builds the article-list parts for one article source: the request object, the image or news list
 * adapter, the presenter, and the session and logout objects taken from ArticleApiConfig. The
 * source name and filter given at construction decide which request is made and which adapter is
 * chosen. Everything else comes from the config passed into each method.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleImageAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter2;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListContract;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryFilter;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public class ArticlesModule2 {
    private final String sourceName;
    /**
     * Overwritten by the constructor, and compared against the news filter in createLoader.
     */
    private String filter = "";

    public ArticlesModule2(String sourceName, String filter) {
        this.sourceName = sourceName;
        this.filter = filter;
    }

    public ImageInfo defaultImageSize() {
        // Image info that points at a bundled asset, with a fixed width and height.
        return new ImageInfo("file:///android_asset/article_list_image.png", 490, 320);
    }

    public CategoryArticlesRequest createSource(CategoriesRequest categoriesRequest, ArticleApiConfig config) {
        return new CategoryArticlesRequest(categoriesRequest, config.getRefreshTokenDelegate(), this.sourceName);
    }

    public ArticleImageAdapter createArticleLoader(Picasso picasso, ImageInfo fallbackImage, ArticleApiConfig config) {
        // A categories object already set on the config wins. Only when it is null is a new
        // adapter built from the Picasso instance, the fallback image and the config flags.
        return config.getCategories() != null ? config.getCategories() : new ArticleImageAdapter(picasso, fallbackImage, config.isRetryEnabled(), config.isCacheEnabled(), config.isSwipeEnabled(), config.isNotificationsEnabled(), config.getDateTimeFormatting());
    }

    public ArticleListAdapter createLoader(Picasso picasso, ImageInfo fallbackImage, ArticleApiConfig config) {
        // The news adapter is used only when the PDF viewer flag is on and this module's filter
        // equals the news filter. Every other case falls back to createArticleLoader.
        return (ArticleListAdapter)(config.isPdfViewerEnabled() && this.filter.equals(CategoryFilter.NEWS_FILTER.getFilter()) ? this.createNewsLoader(config) : this.createArticleLoader(picasso, fallbackImage, config));
    }

    public ArticleListAdapter2 createNewsLoader(ArticleApiConfig config) {
        return new ArticleListAdapter2(config.getDateTimeFormatting(), config.getLocale(), config.isPrivacyEnabled(), config.isLegacyEnabled());
    }

    public ArticleListContract createFeedLoader(ArticleApiConfig config, CategoryArticlesRequest categoryArticlesRequest) {
        return new CategoriesPresenter(categoryArticlesRequest, config.getRefreshTokenDelegate(), config.getPostLogoutOperation());
    }

    Task provideAccount(ArticleApiConfig config) {
        return config.getPostLogoutOperation();
    }

    CallbackHost provideSession(ArticleApiConfig config) {
        return config.getRefreshTokenDelegate();
    }
}
