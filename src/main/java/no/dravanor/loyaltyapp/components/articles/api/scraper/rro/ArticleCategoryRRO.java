/*
 * Gson-mapped scraper news response that exposes its "news" array as a single category with a
 * fixed id and name, since the payload carries neither.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;

public class ArticleCategoryRRO implements Category {

    @SerializedName("news")
    @Expose
    private final List<ArticleRRO> articles;

    /**
     * getId returns this constant for every instance.
     */
    private static final String MISSING_ID = "not_implemented";
    private static final String NAME = "scraper";

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        if(articles == null){
            return Collections.emptyList();
        }

        // The copy is needed because a List<ArticleRRO> is not assignable to a List<Article>, and
        // a null array already returned an immutable empty list above.
        return new ArrayList<Article>(articles);
    }

    @Override
    public String getId() {
        return MISSING_ID;
    }

    @Override
    public String getName() {
        return NAME;
    }

}
