package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperArticleSource;

/** The news feed of {@link ScraperLoyaltyApi} as one category, as the scraper source makes it. */
public class ScraperLoyaltyArticleSource extends ScraperArticleSource {

    public ScraperLoyaltyArticleSource(ScraperLoyaltyApi api) {
        super(api::getArticles);
    }
}
