/*
 * Fills three package-visible fields of WebDetailsActivity from their providers: articleMapper,
 * analytics and config. WebDetailsActivity.onCreate reads config and articleMapper right after its
 * component's inject call, so these fields must be set by then.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import javax.inject.Provider;

import app.analytics.Analytics;
import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class WebDetailsActivityMembersInjector implements MembersInjector<WebDetailsActivity> {
    private final Provider<ArticleMapper> articleMapperProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ArticleApiConfig> configProvider;

    /**
     * The class keeps providers rather than values, so each injection asks them afresh.
     */
    public WebDetailsActivityMembersInjector(Provider<ArticleMapper> articleMapperProvider,
            Provider<Analytics> analyticsProvider, Provider<ArticleApiConfig> configProvider) {
        this.articleMapperProvider = articleMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<WebDetailsActivity> create(Provider<ArticleMapper> articleMapperProvider,
            Provider<Analytics> analyticsProvider, Provider<ArticleApiConfig> configProvider) {
        return new WebDetailsActivityMembersInjector(articleMapperProvider, analyticsProvider, configProvider);
    }

    @Override
    public void injectMembers(WebDetailsActivity instance) {
        // A null activity throws NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in declaration order, and each provider is asked exactly once per call.
        instance.articleMapper = articleMapperProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.config = configProvider.get();
    }
}
