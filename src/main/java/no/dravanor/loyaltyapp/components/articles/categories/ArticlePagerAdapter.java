/*
 * Supplies the pages of a fragment pager: either one web page for a single article, or one page
 * per category. The state is an Either whose left side holds that article and whose right side
 * holds the category list; showArticle and setCategories replace it and rebuild every page.
 * Category pages are article list fragments, except that in single-article mode a category with
 * exactly one article shows that article as a web page. An item id passed to setCategories is
 * handed once to the matching category's fragment.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public class ArticlePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final boolean canShowArticles;
    private final SessionController sessionProvider;
    private final ArticleMapper navigator;
    private final ArticleApiConfig articleArguments;
    private final String filterId;
    /**
     * Computed in setCategories from the new list; it keeps its old value when showArticle
     * switches to the left side.
     */
    private boolean singleArticleMode;
    private Either<Article, List<Category>> categories;

    public ArticlePagerAdapter(boolean canShowArticles,
                               SessionController sessionProvider,
                               FragmentManager fragmentManager,
                               ArticleMapper navigator,
                               ArticleApiConfig articleArguments,
                               String filterId) {
        super(fragmentManager);

        this.canShowArticles = canShowArticles;
        this.sessionProvider = sessionProvider;
        this.navigator = navigator;
        // Starts with no categories, so getCount is 0 until data arrives.
        categories = Either.right(Collections.<Category>emptyList());
        this.articleArguments = articleArguments;
        this.filterId = filterId;
    }

    private boolean hasSingleArticleCategory(List<Category> categories) {
        for (Category category : categories) {
            if (category.getArticles().size() == 1) {
                return true;
            }
        }
        return false;
    }

    // Categories holding a single article are shown directly as a web page
    private boolean isSingleArticleMode(List<Category> categories) {
        // Example: with articles allowed, three categories of which one holds a single article,
        // and a session present, the mode is on; with only one category, the mode is off whatever
        // that category holds.
        return canShowArticles && categories.size() > 1 && hasSingleArticleCategory(categories) && sessionProvider.getSession() != null;
    }

    @Override
    public int getCount() {
        // The single-article state always has exactly one page.
        return categories.isLeft() ? 1 : categories.getRight().size();
    }

    // Pages are always recreated when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.isLeft() ? categories.getLeft().getTitle() : categories.getRight().get(position).getName();
    }

    private String pendingItemId = null;
    private String pendingFilterId = null;

    @Override
    public Fragment getItem(int position) {
        if (categories.isLeft()) {
            // The article URL is parsed as a URI; a malformed one makes URI.create throw.
            URI uri = URI.create(categories.getLeft().getUrl());
            CustomWebViewFragment fragment = CustomWebViewFragment.newInstance(
                    articleArguments.isDarkModeEnabled(),
                    articleArguments.isTrackingEnabled(),
                    articleArguments.getLinkProcessor());
            navigator.setupWebView(fragment, uri, articleArguments.getLinkProcessor(), null, articleArguments.isTrackingEnabled());

            return fragment;
        } else if (categories.isRight() && singleArticleMode && getCategory(position).getArticles().size() == 1) {
            URI uri = URI.create(getCategory(position).getArticles().get(0).getUrl());
            CustomWebViewFragment fragment = CustomWebViewFragment.newInstance(
                    articleArguments.isDarkModeEnabled(),
                    articleArguments.isTrackingEnabled(),
                    articleArguments.getLinkProcessor());
            navigator.setupWebView(fragment, uri, articleArguments.getLinkProcessor(), null, articleArguments.isTrackingEnabled());

            return fragment;
        } else {
            Category category = getCategory(position);

            // Only the category whose id equals pendingItemId gets a target; the fragment's
            // scroll-to item is pendingFilterId, which comes from the filterId argument of
            // setCategories.
            if (pendingItemId != null && category.getId().equals(pendingItemId)) {
                ArticleListFragment fragment = ArticleListFragment.newInstance(category, pendingFilterId, filterId);

                // Cleared so that a page recreated later opens without the target.
                pendingItemId = null;
                pendingFilterId = null;

                return fragment;
            } else {
                return ArticleListFragment.newInstance(category, null, filterId);
            }
        }
    }

    /**
     * Returns null for a position past the end, or while a single article is shown.
     */
    public Category getCategory(int index) {
        if (categories.isRight() && categories.getRight().size() > index) {
            return categories.getRight().get(index);
        }
        return null;
    }

    /**
     * A miss also returns 0, the first page.
     */
    public int indexOfCategory(String categoryId) {
        for (int index = 0; index < categories.getRight().size(); index++) {
            if (categories.getRight().get(index).getId().equals(categoryId)) {
                return index;
            }
        }
        return 0;
    }

    /** Makes every page anew (after the list/grid toggle). */
    public void reset() {
        notifyDataSetChanged();
    }

    public void showArticle(Article article) {
        categories = Either.left(article);
        notifyDataSetChanged();
    }

    public void setCategories(List<Category> categories, String itemId, String filterId) {
        // The pending ids are set before notifyDataSetChanged so that the getItem calls it
        // triggers can see them.
        this.pendingItemId = itemId;
        this.pendingFilterId = filterId;
        this.categories = Either.right(categories);
        this.singleArticleMode = isSingleArticleMode(categories);
        notifyDataSetChanged();
    }
}
