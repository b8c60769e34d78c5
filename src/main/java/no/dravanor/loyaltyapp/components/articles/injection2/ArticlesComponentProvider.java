/*
 * Builds the articles dependency component once and returns that same instance on every later
 * call. The application must be an ArticlesApplication, because its config's data provider chooses
 * which API factory backs the ArticlesApiModule. That module, together with an AppModule for the
 * application, goes into the component builder.
 */
package no.dravanor.loyaltyapp.components.articles.injection2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesComponentImpl;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesDependencies;
import no.dravanor.loyaltyapp.components.articles.injection.source.LoyaltyApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.source.ScraperApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.source.ScraperLoyaltyApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.AppModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule;

public class ArticlesComponentProvider {

    /**
     * Set on the first successful call and never cleared, so later calls ignore their application
     * argument.
     */
    private static ArticlesDependencies instance;

    public static ArticlesDependencies getComponent(Application application) {
        if (instance == null) {
            // The cast throws ClassCastException if the application is not an ArticlesApplication.
            ArticleApiConfig config = ((ArticlesApplication) application).getArticleApiConfig();

            ArticlesApiModule articlesApiModule;
            // Each known provider maps to exactly one factory; the spelling of the third case is
            // how the provider enum names it.
            switch (config.getDataProvider()) {
                case LoyaltyApi:
                    articlesApiModule = new ArticlesApiModule(new LoyaltyApiFactory());
                    break;

                case ScraperApi:
                    articlesApiModule = new ArticlesApiModule(new ScraperApiFactory());
                    break;

                case ScrapperLoyaltyAPi:
                    articlesApiModule = new ArticlesApiModule(new ScraperLoyaltyApiFactory());
                    break;

                default:
                    // Throwing here leaves the instance null, so the next call reads the config
                    // and tries again.
                    throw new RuntimeException("Unknown provider: " + config.getDataProvider());
            }

            ArticlesComponentImpl.ArticlesComponentBuilder componentBuilder = ArticlesComponentImpl.builder();
            componentBuilder.setNetworkModule(new AppModule(application));
            componentBuilder.setArticlesModule(articlesApiModule);
            // The instance is assigned only after the build returns, so a failing build also
            // leaves it null.
            instance = componentBuilder.build();
        }

        return instance;
    }
}
