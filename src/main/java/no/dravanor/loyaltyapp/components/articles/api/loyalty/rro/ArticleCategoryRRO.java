package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import f.e.c.x.a;
import f.e.c.x.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;

public class ArticleCategoryRRO implements Category {


    @c_2("id")
    @a
    private final String id;

    @c_2("name")
    @a
    private final String name;

    @c_2("articles")
    @a
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        if(articles == null){
            return Collections.emptyList();
        }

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
