/*
 * A category with an id, a name and its articles.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

public interface Category {

    String getId();
    String getName();
    List<Article> getArticles();
}
