package no.dravanor.loyaltyapp.components.articles.injection;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlePagerAdapter;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule2;

/**
 * Object graph for the article categories screen. The activity is injected here, and each list
 * fragment gets its own sub component built from this one.
 */
public interface ArticleCategoriesComponent {

    /**
     * Returns the category presenter
     * @return presenter
     */
    ArticleCategoriesPresenter getCategoryRepository();

    /**
     * Returns sub component
     * @param identityModule sub component module
     * @return created sub component
     */
    ArticleCategoriesFragmentComponent createFragmentComponent(ArticlesModule2 identityModule);

    /**
     * Hands out the provider itself rather than an adapter. The provider is not scoped, so each
     * get() builds a new ArticlePagerAdapter.
     */
    Provider<ArticlePagerAdapter> getCategoriesPresenterProvider();

    void inject(ArticleCategoriesActivity instance);

}
