package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import l.a.a.a.d.e_2;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public interface CategoriesView extends e_2 {

    void showCategories(List<Article> articles);

    void showSessionExpired();
}
