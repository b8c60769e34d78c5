/*
 * Supplies the ArticlePresenter as a new ArticlePresenterImpl around the given FileDownloader on
 * every call; DaggerFilePreviewComponent creates a default instance of this module.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import no.dravanor.loyaltyapp.components.articles.article.ArticlePresenter;
import no.dravanor.loyaltyapp.components.articles.article.ArticlePresenterImpl;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;

public class ArticlesPresenterModule {

  public ArticlePresenter provideArticleItem(FileDownloader downloader){
    return new ArticlePresenterImpl(downloader);
  }
}
