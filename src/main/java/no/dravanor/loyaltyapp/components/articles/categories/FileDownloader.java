/*
 * Downloads a URL to a named file and emits it as an ArticleFile.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import rx.Observable;

public interface FileDownloader {

    Observable<ArticleFile> downloadFile(String url, String filename);
}
