/*
 * Receives a tap on an article together with the tapped view.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public interface CategoryClickListener {

    void onCategoryClick(View view, Article article);
}
