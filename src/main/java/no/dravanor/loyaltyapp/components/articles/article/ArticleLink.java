package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.api.Article;

/** Where an article leads: a web page, or a file to download (see {@link ArticleHelper}). */
public class ArticleLink {

    private static final ArticleHelper HELPER = new ArticleHelper();

    private final Article article;

    public ArticleLink(Article article) {
        this.article = article;
    }

    public boolean isFile() {
        return HELPER.isFile(article.getUrl());
    }

    public String getUrl() {
        return article.getUrl();
    }

    public String getFileType() {
        return HELPER.getFileType(article.getUrl());
    }

    public String getTitle() {
        return article.getTitle();
    }
}
