/*
 * Shows a list of articles, or signals that the user's session has expired.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public interface CategoriesView extends MvpView {

    void showCategories(List<Article> articles);

    void showSessionExpired();
}
