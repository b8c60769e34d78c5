package no.dravanor.loyaltyapp.components.articles.categories;

public interface ArticleListContract extends l.a.a.a.d.f_2<CategoriesView> {
    void onResume();
    void onPause();
}
