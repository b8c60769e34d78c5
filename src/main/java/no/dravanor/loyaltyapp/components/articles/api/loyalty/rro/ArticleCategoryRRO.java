/*
 * Gson-mapped loyalty category exposing its id, name and nested article list through the Category
 * interface.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;

public class ArticleCategoryRRO implements Category {


    @SerializedName("id")
    @Expose
    private final String id;

    @SerializedName("name")
    @Expose
    private final String name;

    @SerializedName("articles")
    @Expose
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A missing "articles" array yields an immutable empty list instead of null.
        if(articles == null){
            return Collections.emptyList();
        }

        // The copy is needed because a List<ArticleRRO> is not a List<Article> under Java
        // generics, and it also keeps a caller's changes away from the field.
        return new ArrayList<Article>(articles);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

}
