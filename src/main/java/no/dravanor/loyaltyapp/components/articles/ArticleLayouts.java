package no.dravanor.loyaltyapp.components.articles;

public final class ArticleLayouts {

    public static final int LAYOUT_ARTICLES;

    static {
        LAYOUT_ARTICLES = 2131492864;
    }

}
