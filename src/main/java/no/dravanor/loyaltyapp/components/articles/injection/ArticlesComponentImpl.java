/*
 * Builds the shared articles-level objects and exposes them through the ArticlesDependencies
 * getters that the categories and web details components call. initialize wraps every provider in
 * DoubleCheck, so each object is created on first use and then reused for the life of this
 * component. The network chain runs from the API config to the header interceptor, one
 * OkHttpClient, Gson and Retrofit, then the categories service, and finally the CategoriesApi,
 * which also takes the connectivity checker. The builder requires AppModule and ArticlesApiModule
 * and supplies default NetworkModule and ArticlesDataModule instances.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleHelper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;
import no.dravanor.loyaltyapp.components.articles.injection.module.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.AppModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticleHelperFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticleRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule_ProvideApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule_ProvideRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesComponentFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesDataModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesDataModule_ProvideArticleRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoriesFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ContextFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.DatabaseFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.GsonFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.IdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.InterceptorFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.NetworkHelperFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.NetworkModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.PicassoFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.RetrofitFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.StorageFactory;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

import app.analytics.Analytics;

import app.ui.util.ErrorMessageResolver;

import app.common.AppSettings;

import retrofit2.Retrofit;

public final class ArticlesComponentImpl implements ArticlesDependencies {
    /**
     * The context from AppModule. The connectivity checker and the ErrorMessageResolver provider
     * are built from it.
     */
    private Provider<Context> applicationContext;
    private Provider<NetworkConnectivityChecker> networkClient;
    /**
     * The ArticleApiConfig from AppModule. Most other providers take it, so it is assigned before
     * any of them.
     */
    private Provider<ArticleApiConfig> articlesRepository;
    private Provider<HeaderInterceptor> articleDataSource;
    /**
     * A single cached client shared by Retrofit, the FileDownloader provider and the
     * ArticleNavigator provider.
     */
    private Provider<OkHttpClient> httpClient;
    /**
     * Holds the Gson instance that RetrofitFactory receives.
     */
    private Provider<Gson> retrofit;
    private Provider<Retrofit> retrofit2;
    private Provider<CategoriesService> articleMapper;
    private Provider<CategoriesApi> articleLoader;
    private Provider<Analytics> analytics;
    private Provider<ErrorMessageResolver> apiService;
    private Provider<SessionController> authManager;
    private Provider<LanguageInterceptor> articleService;
    private Provider<Picasso> picasso;
    private Provider<FileDownloader> categoryNavigator;
    private Provider<ArticleHelper> articleDetailsNavigator;
    private Provider<ArticleNavigator> articleNavigator;
    private Provider<AppSettings> configStore;

    /**
     * Reachable only through ArticlesComponentBuilder.build, after AppModule and ArticlesApiModule
     * have been checked.
     */
    private ArticlesComponentImpl(ArticlesComponentBuilder builder) {
        initialize(builder);
    }

    public static ArticlesComponentBuilder builder() {
        return new ArticlesComponentBuilder();
    }

    /**
     * Lines run in dependency order: context before the connectivity checker, config before the
     * header interceptor, both before the HTTP client, and client plus Gson before Retrofit.
     * Passing a provider field before it is assigned would hand the factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ArticlesComponentBuilder builder) {
        this.applicationContext = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.networkClient =
                DoubleCheck.provider(NetworkHelperFactory.create(builder.networkModule, applicationContext));
        this.articlesRepository =
                DoubleCheck.provider(ArticlesComponentFactory.create(builder.appModule));
        this.articleDataSource =
                DoubleCheck.provider(
                        ArticlesApiModule_ProvideRepositoryFactory.create(
                                builder.articlesApiModule, articlesRepository));
        // Takes the config and the header interceptor providers, so both must be assigned first.
        // Caching means the same client instance is reused by every provider that takes
        // httpClient.
        this.httpClient =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule, articlesRepository, articleDataSource));
        this.retrofit = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.retrofit2 =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule, articlesRepository, httpClient, retrofit));
        // Builds the CategoriesService from the cached Retrofit, so retrofit2 must already be
        // assigned.
        this.articleMapper =
                DoubleCheck.provider(ArticlesApiModule_ProvideApiFactory.create(builder.articlesApiModule, retrofit2));
        // Combines the connectivity checker, the CategoriesService and the config. The categories
        // component receives the result through getArticleLoader.
        this.articleLoader =
                DoubleCheck.provider(
                        ArticlesDataModule_ProvideArticleRepositoryFactory.create(
                                builder.articlesDataModule,
                                networkClient,
                                articleMapper,
                                articlesRepository));
        // From here on, each provider depends only on a module plus the context, config or HTTP
        // client assigned above, so they may appear in any order after those.
        this.analytics = DoubleCheck.provider(StorageFactory.create(builder.appModule, articlesRepository));
        this.apiService = DoubleCheck.provider(DatabaseFactory.create(builder.appModule, applicationContext));
        this.authManager = DoubleCheck.provider(IdentityFactory.create(builder.appModule, articlesRepository));
        this.articleService =
                DoubleCheck.provider(InterceptorFactory.create(builder.articlesApiModule, articlesRepository));
        this.picasso = DoubleCheck.provider(PicassoFactory.create(builder.appModule, articlesRepository));
        this.categoryNavigator = DoubleCheck.provider(CategoriesFactory.create(builder.appModule, httpClient));
        this.articleDetailsNavigator =
                DoubleCheck.provider(ArticleHelperFactory.create(builder.appModule));
        // articleDetailsNavigator must be assigned above this line, because the ArticleNavigator
        // factory takes it together with the shared HTTP client.
        this.articleNavigator =
                DoubleCheck.provider(
                        ArticleRepositoryFactory.create(
                                builder.appModule, httpClient, articleDetailsNavigator));
        this.configStore = DoubleCheck.provider(AnalyticsFactory.create(builder.appModule));
    }

    /**
     * Each getter calls get() on a DoubleCheck provider. Dependent components that call a getter
     * on every request therefore still get one instance per ArticlesComponentImpl.
     */
    @Override
    public AppSettings getArticlesRepositoryProvider() {
        return configStore.get();
    }

    @Override
    public ArticleApiConfig getArticlesRepository() {
        return articlesRepository.get();
    }

    @Override
    public SessionController getAuthManager() {
        return authManager.get();
    }

    @Override
    public Picasso getPicasso() {
        return picasso.get();
    }

    @Override
    public HeaderInterceptor getArticleDataSource() {
        return articleDataSource.get();
    }

    @Override
    public ErrorMessageResolver getApiService() {
        return apiService.get();
    }

    @Override
    public ArticleNavigator getArticleNavigator() {
        return articleNavigator.get();
    }

    @Override
    public LanguageInterceptor getArticleService() {
        return articleService.get();
    }

    @Override
    public FileDownloader getCategoryNavigator() {
        return categoryNavigator.get();
    }

    @Override
    public Analytics getAnalytics() {
        return analytics.get();
    }

    @Override
    public CategoriesApi getArticleLoader() {
        return articleLoader.get();
    }

    /**
     * Only AppModule and ArticlesApiModule are required; build checks AppModule first and throws
     * IllegalStateException if either is null. When NetworkModule or ArticlesDataModule is null,
     * build fills it with a new default instance.
     */
    public static final class ArticlesComponentBuilder {
        private ArticlesApiModule articlesApiModule;
        private NetworkModule networkModule;
        private AppModule appModule;

        private ArticlesDataModule articlesDataModule;

        private ArticlesComponentBuilder() {
        }

        public ArticlesComponentBuilder setArticlesModule(ArticlesApiModule articlesApiModule) {
            this.articlesApiModule = Preconditions.checkNotNull(articlesApiModule);
            return this;
        }

        /**
         * Stores the AppModule that build requires. No setter in this builder assigns
         * networkModule or articlesDataModule, so build always creates both.
         */
        public ArticlesComponentBuilder setNetworkModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ArticlesDependencies build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (articlesApiModule == null) {
                throw new IllegalStateException(ArticlesApiModule.class.getCanonicalName() + " must be set");
            }
            if (articlesDataModule == null) {
                this.articlesDataModule = new ArticlesDataModule();
            }
            return new ArticlesComponentImpl(this);
        }
    }
}
