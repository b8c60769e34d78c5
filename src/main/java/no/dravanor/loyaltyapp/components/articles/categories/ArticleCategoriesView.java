/*
 * Contract the categories presenter uses to drive its screen: list content, errors and the login
 * prompt come from the extended interfaces, and the methods here add tabs, the layout toggle,
 * article opening and session or authentication hand-offs.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import app.mvp.base.BaseListView;
import app.mvp.base.LoginPromptView;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;

public interface ArticleCategoriesView extends BaseListView<List<Category>>, LoginPromptView {
    void showMessage();

    void startAuthentication();

    /**
     * The activity passes title on as the preview's category argument.
     */
    void openFilePreview(String url, String fileType, String title);

    void updateArticle(Article item);

    void showViewToggle();

    void hideViewToggle();

    void showTabs();

    void hideTabs();

    void toggleViewType();

    void onSessionExpired();

    void openLink(String url, String title);
}
