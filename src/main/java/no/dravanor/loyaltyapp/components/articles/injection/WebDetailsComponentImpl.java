/*
 * Builds the graph for WebDetailsActivity from an ArticlesModule and an ArticlesDependencies
 * instance. initialize wraps five dependency getters in Factory providers that call through on
 * every get(). Four of them feed one DoubleCheck-cached ArticleMapper, and the members injector is
 * then created from the mapper, analytics and API config providers. After build, inject is the
 * only operation this component offers.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideArticlePresenterFactory;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;

import app.analytics.Analytics;

public final class WebDetailsComponentImpl implements WebDetailsComponent {
    /**
     * Assigned last in initialize. Every component returned by the builder has it set before
     * inject can be called.
     */
    private MembersInjector<WebDetailsActivity> membersInjector;

    private Provider<ArticleApiConfig> apiConfigProvider;

    private Provider<ArticleNavigator> articleNavigatorProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<LanguageInterceptor> languageInterceptorProvider;

    /**
     * Cached per component instance: the mapper is built on first use and reused by later
     * injections through this component. It is not shared with the mapper cached by
     * ArticleCategoriesComponentImpl.
     */
    private Provider<ArticleMapper> articleMapperProvider;

    private Provider<Analytics> analyticsProvider;

    /**
     * Private, so construction goes through WebDetailsComponentBuilder.build, which ensures both
     * inputs are set.
     */
    private WebDetailsComponentImpl(WebDetailsComponentBuilder builder) {
        initialize(builder);
    }

    public static WebDetailsComponentBuilder builder() {
        return new WebDetailsComponentBuilder();
    }

    /**
     * The four wrappers must exist before articleMapperProvider is built, and analyticsProvider
     * must exist before membersInjector. Each create call stores the provider references it
     * receives at that moment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebDetailsComponentBuilder builder) {

        // Calls dependencies.getArticlesRepository() on each get(). A null result throws
        // NullPointerException with the message rather than reaching the activity.
        this.apiConfigProvider =
                new Factory<ArticleApiConfig>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public ArticleApiConfig get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticlesRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.articleNavigatorProvider =
                new Factory<ArticleNavigator>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public ArticleNavigator get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticleNavigator(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.headerInterceptorProvider =
                new Factory<HeaderInterceptor>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public HeaderInterceptor get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticleDataSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.languageInterceptorProvider =
                new Factory<LanguageInterceptor>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public LanguageInterceptor get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticleService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same factory and inputs as in ArticleCategoriesComponentImpl, but using this builder's
        // ArticlesModule.
        this.articleMapperProvider =
                DoubleCheck.provider(
                        ArticlesModule_ProvideArticlePresenterFactory.create(
                                builder.articlesModule,
                                apiConfigProvider,
                                articleNavigatorProvider,
                                headerInterceptorProvider,
                                languageInterceptorProvider));

        // Not cached here; every get() returns whatever dependencies.getAnalytics() gives at that
        // time.
        this.analyticsProvider =
                new Factory<Analytics>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public Analytics get() {
                        return Preconditions.checkNotNull(
                                dependencies.getAnalytics(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Takes the mapper, analytics and config providers in that order, all assigned above.
        this.membersInjector =
                WebDetailsActivityMembersInjector.create(
                        articleMapperProvider, analyticsProvider, apiConfigProvider);
    }

    /**
     * Fills the activity's fields. The mapper may come from this component's cache, while
     * analytics and config are fetched from the dependencies again.
     */
    @Override
    public void inject(WebDetailsActivity instance) {
        membersInjector.injectMembers(instance);
    }

    /**
     * Setters fail fast with NullPointerException on null. build throws IllegalStateException for
     * a missing ArticlesModule first, then for missing dependencies.
     */
    public static final class WebDetailsComponentBuilder {
        private ArticlesModule articlesModule;
        private ArticlesDependencies dependencies;

        private WebDetailsComponentBuilder() {
        }

        public WebDetailsComponentBuilder setActivityModule(ArticlesModule articlesModule) {
            this.articlesModule = Preconditions.checkNotNull(articlesModule);
            return this;
        }

        public WebDetailsComponentBuilder setDependencies(ArticlesDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public WebDetailsComponent build() {
            if (articlesModule == null) {
                throw new IllegalStateException(
                        ArticlesModule.class.getCanonicalName() + " must be set");
            }

            if (dependencies == null) {
                throw new IllegalStateException(
                        ArticlesDependencies.class.getCanonicalName() + " must be set");
            }
            return new WebDetailsComponentImpl(this);
        }
    }
}
