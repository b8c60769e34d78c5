package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleListContract;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListFragment;

/**
 * Per-fragment graph created by ArticleCategoriesComponent. It shares the parent's scoped objects.
 */
public interface ArticleCategoriesFragmentComponent {

    /**
     * Returns the article list presenter
     *
     * @return article list presenter
     */
    ArticleListContract getPresenter();

    /**
     * inject Fragment
     *
     * @param fragment fragment instance
     */
    void injectFragment(ArticleListFragment fragment);

}
