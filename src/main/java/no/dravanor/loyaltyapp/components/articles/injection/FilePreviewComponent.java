/*
 * Declares what the file preview component exposes: an ArticlePresenter on request and field
 * injection into FilePreviewActivity.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.article.ArticlePresenter;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;

public interface FilePreviewComponent {

  ArticlePresenter getArticlePresenter();

  void inject(FilePreviewActivity activity);
}
