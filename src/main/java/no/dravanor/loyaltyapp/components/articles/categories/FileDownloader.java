package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import p.d_2;

public interface FileDownloader {

    d_2<ArticleFile> downloadFile(String url, String filename);
}
