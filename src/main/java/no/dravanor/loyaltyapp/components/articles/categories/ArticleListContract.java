/*
 * Presenter for CategoriesView, which the view notifies when it resumes and pauses.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public interface ArticleListContract extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<CategoriesView> {
    void onResume();
    void onPause();
}
