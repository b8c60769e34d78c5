/*
 * Declares a component whose only task is injecting fields into WebDetailsActivity.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;

public interface WebDetailsComponent {
  void inject(WebDetailsActivity activity);
}
