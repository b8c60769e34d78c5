/*
 * Builds the object graph for the article categories activity and its article list fragments on
 * top of an ArticlesDependencies instance. The builder collects ArticlesModule, CategoriesModule
 * and the dependencies, and the constructor runs initialize once. Plain Factory wrappers forward
 * every get() to the dependencies. DoubleCheck wrappers build the request, presenter, handlers,
 * fragment manager and mapper on first use and then reuse them for this component. The activity is
 * filled through inject, the presenter and the adapter provider are handed out directly, and
 * createFragmentComponent opens an inner component that reads this component's providers, so every
 * fragment shares its cached CategoriesRequest.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.util.ErrorMessageResolver;

import app.analytics.Analytics;

import app.ui.util.navigation.NavigationDelegate;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesMembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListContract;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListFragment;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlePagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule2;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideArticlePresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideDataStoreFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideFragmentManagerFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideIdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule_ProvideIdentityRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvideCategoriesFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvideCategoryRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvideIdentityFragmentFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvideIdentityServiceFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvideNetworkFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesRepositoryModule_ProvidePresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticleCategoriesProvider;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoriesModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoryPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoryViewFactory;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public final class ArticleCategoriesComponentImpl implements ArticleCategoriesComponent {
    /**
     * Fills the activity's fields from six providers. It is assigned in initialize only after all
     * six exist, and inject depends on it being set.
     */
    private MembersInjector<ArticleCategoriesActivity> membersInjector;

    /**
     * Calls dependencies.getArticleLoader() on every get(). It is only read while building
     * categoriesRequest, which caches the result.
     */
    private Provider<CategoriesApi> categoriesApiProvider;

    /**
     * Cached for the life of this component and also handed to every fragment component. The
     * categories presenter and each fragment's request provider therefore work from the same
     * CategoriesRequest provider.
     */
    private Provider<CategoriesRequest> categoriesRequest;

    private Provider<ArticleApiConfig> apiConfigProvider;

    private Provider<ErrorMessageResolver> errorTranslatorProvider;

    private Provider<SessionController> sessionControllerProvider;

    private Provider<Analytics> analyticsProvider;

    /**
     * Cached, so getCategoryRepository returns the same presenter on every call to the same
     * component instance.
     */
    private Provider<ArticleCategoriesPresenter> presenter;

    /**
     * Built from ArticlesModule alone and cached. It is passed to the factory that creates
     * ArticlePagerAdapter instances.
     */
    private Provider<FragmentManager> fragmentManager;

    private Provider<ArticleNavigator> articleNavigatorProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<LanguageInterceptor> languageInterceptorProvider;

    private Provider<ArticleMapper> articleMapperProvider;

    /**
     * Supplies ArticlePagerAdapter instances and is returned unwrapped by
     * getCategoriesPresenterProvider.
     */
    private Provider<ArticlePagerAdapter> categoriesPresenterProvider;

    private Provider<IntentHandler> sessionHandler;

    private Provider<IntentHandler> authHandler;

    private Provider<NavigationDelegate> navigationDelegate;

    private Provider<AppSettings> settings;

    /**
     * Read only by the fragment component, when it builds its list adapter provider. Nothing in
     * this class's own initialize or getters uses it.
     */
    private Provider<Picasso> picassoProvider;

    /**
     * Private, so instances come only from ArticleCategoriesComponentBuilder.build, which has
     * already checked that all three inputs are set.
     */
    private ArticleCategoriesComponentImpl(ArticleCategoriesComponentBuilder builder) {
        initialize(builder);
    }

    public static ArticleCategoriesComponentBuilder builder() {
        return new ArticleCategoriesComponentBuilder();
    }

    /**
     * Assignment order matters here. Each create call and each member injector reads the provider
     * fields at the moment it runs, so a provider must be assigned before any line that passes it
     * on. Otherwise a null provider would be stored and fail on first use. The wrappers around the
     * dependencies come before the scoped providers that are built from them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ArticleCategoriesComponentBuilder builder) {

        // Each get() asks dependencies.getApiService() again; nothing is cached at this level. If
        // the dependencies return null, the call throws NullPointerException with the given
        // message instead of passing null on.
        this.errorTranslatorProvider =
                new Factory<ErrorMessageResolver>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public ErrorMessageResolver get() {
                        return Preconditions.checkNotNull(
                                dependencies.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Read by most providers below and by the fragment component. It must be assigned before
        // sessionHandler, the first provider that takes it.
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

        // sessionHandler and authHandler both supply IntentHandler, but they come from different
        // ArticlesModule factories and are cached separately.
        this.sessionHandler =
                DoubleCheck.provider(ArticlesModule_ProvideIdentityFactory.create(builder.articlesModule, apiConfigProvider));

        this.authHandler =
                DoubleCheck.provider(ArticlesModule_ProvideIdentityRepositoryFactory.create(builder.articlesModule, apiConfigProvider));

        this.navigationDelegate =
                DoubleCheck.provider(ArticlesModule_ProvideDataStoreFactory.create(builder.articlesModule, apiConfigProvider));

        // Forwards to dependencies.getArticlesRepositoryProvider(), which returns AppSettings. It
        // must exist before membersInjector is created just below.
        this.settings =
                new Factory<AppSettings>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticlesRepositoryProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs all six providers already assigned. sessionHandler and authHandler have the same
        // type, so swapping them in this argument list would still compile but would inject the
        // wrong handler.
        this.membersInjector =
                ArticleCategoriesMembersInjector.create(
                        errorTranslatorProvider,
                        sessionHandler,
                        authHandler,
                        navigationDelegate,
                        apiConfigProvider,
                        settings);

        this.categoriesApiProvider =
                new Factory<CategoriesApi>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public CategoriesApi get() {
                        return Preconditions.checkNotNull(
                                dependencies.getArticleLoader(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Built from CategoriesModule and the categories API provider. DoubleCheck makes the
        // request a single instance per component, reused by the presenter and by the fragments.
        this.categoriesRequest =
                DoubleCheck.provider(
                        ArticleCategoriesProvider.create(
                                builder.categoriesModule, categoriesApiProvider));

        // Forwards to dependencies.getAuthManager() on every get(). It is shared by the presenter
        // and the pager adapter factory.
        this.sessionControllerProvider =
                new Factory<SessionController>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public SessionController get() {
                        return Preconditions.checkNotNull(
                                dependencies.getAuthManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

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

        // The presenter factory takes the cached request, the session controller, the API config
        // and analytics. All four must be assigned above this line.
        this.presenter =
                DoubleCheck.provider(
                        CategoryPresenterFactory.create(
                                builder.categoriesModule,
                                categoriesRequest,
                                sessionControllerProvider,
                                apiConfigProvider,
                                analyticsProvider));

        // Needs only ArticlesModule, so its one ordering constraint is that it comes before the
        // pager adapter factory that takes it.
        this.fragmentManager =
                DoubleCheck.provider(ArticlesModule_ProvideFragmentManagerFactory.create(builder.articlesModule));

        // This wrapper and the two interceptor wrappers after it exist to feed
        // articleMapperProvider. Like the other wrappers, they call the dependencies on each
        // get().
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

        // The cached mapper is built from the config, the navigator and both interceptors. This
        // component keeps its own mapper, separate from the one WebDetailsComponentImpl caches.
        this.articleMapperProvider =
                DoubleCheck.provider(
                        ArticlesModule_ProvideArticlePresenterFactory.create(
                                builder.articlesModule,
                                apiConfigProvider,
                                articleNavigatorProvider,
                                headerInterceptorProvider,
                                languageInterceptorProvider));

        // not scoped: a new adapter is created on every get()
        this.categoriesPresenterProvider =
                CategoryViewFactory.create(
                        builder.categoriesModule,
                        apiConfigProvider,
                        sessionControllerProvider,
                        fragmentManager,
                        articleMapperProvider);

        // Nothing in initialize reads this provider, so it can come last. The fragment component
        // reads it later, after construction has finished.
        this.picassoProvider =
                new Factory<Picasso>() {
                    private final ArticlesDependencies dependencies;

                    {
                        this.dependencies = builder.dependencies;
                    }

                    @Override
                    public Picasso get() {
                        return Preconditions.checkNotNull(
                                dependencies.getPicasso(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
    }

    /**
     * Returns the cached presenter. The first call creates it, along with the CategoriesRequest it
     * depends on if that has not been built yet.
     */
    @Override
    public ArticleCategoriesPresenter getCategoryRepository() {
        return presenter.get();
    }

    /**
     * Each call builds a new fragment component with its own set of providers. A null module
     * throws NullPointerException in the inner constructor.
     */
    @Override
    public ArticleCategoriesFragmentComponent createFragmentComponent(ArticlesModule2 identityModule) {
        return new ArticleCategoriesFragmentComponentImpl(identityModule);
    }

    /**
     * Hands out the provider itself rather than one adapter, so the caller decides when and how
     * many adapters are built.
     */
    @Override
    public Provider<ArticlePagerAdapter> getCategoriesPresenterProvider() {
        return categoriesPresenterProvider;
    }

    /**
     * Fills the activity's fields from the providers wired in initialize; no other setup is needed
     * before this call.
     */
    @Override
    public void inject(ArticleCategoriesActivity instance) {
        membersInjector.injectMembers(instance);
    }

    /**
     * Each setter rejects null at once with NullPointerException. build then checks
     * ArticlesModule, CategoriesModule and the dependencies in that order, and throws
     * IllegalStateException naming the first one that is missing.
     */
    public static final class ArticleCategoriesComponentBuilder {
        private ArticlesModule articlesModule;
        private CategoriesModule categoriesModule;
        private ArticlesDependencies dependencies;

        private ArticleCategoriesComponentBuilder() {
        }

        public ArticleCategoriesComponentBuilder setActivityModule(ArticlesModule articlesModule) {
            this.articlesModule = Preconditions.checkNotNull(articlesModule);
            return this;
        }

        public ArticleCategoriesComponentBuilder setCategoriesModule(CategoriesModule categoriesModule) {
            this.categoriesModule = Preconditions.checkNotNull(categoriesModule);
            return this;
        }

        public ArticleCategoriesComponentBuilder setDependencies(ArticlesDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public ArticleCategoriesComponent build() {
            if (articlesModule == null) {
                throw new IllegalStateException(
                        ArticlesModule.class.getCanonicalName() + " must be set");
            }

            if (categoriesModule == null) {
                throw new IllegalStateException(
                        CategoriesModule.class.getCanonicalName() + " must be set");
            }

            if (dependencies == null) {
                throw new IllegalStateException(
                        ArticlesDependencies.class.getCanonicalName() + " must be set");
            }
            return new ArticleCategoriesComponentImpl(this);
        }
    }

    /**
     * Non-static so it can read the outer component's picassoProvider, apiConfigProvider and
     * categoriesRequest. None of its own providers is wrapped in DoubleCheck, so nothing is cached
     * at this level.
     */
    private final class ArticleCategoriesFragmentComponentImpl implements ArticleCategoriesFragmentComponent {
        private final ArticlesModule2 module;

        private MembersInjector<ArticleListFragment> membersInjector;

        private Provider<ArticleListContract> presenterProvider;

        private Provider<ImageInfo> imageInfo;

        private Provider<ArticleListAdapter> adapter;

        private Provider<CategoryArticlesRequest> request;

        private Provider<CallbackHost> callbackHost;

        private Provider<Task> task;

        private ArticleCategoriesFragmentComponentImpl(ArticlesModule2 module) {
            // The module is checked and stored before initialize runs, because every factory in
            // initialize takes it.
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        /**
         * imageInfo must be assigned before adapter, and adapter, request, callbackHost and task
         * before membersInjector. presenterProvider comes last because only getPresenter uses it.
         */
        @SuppressWarnings("unchecked")

        private void initialize() {
            this.imageInfo = ArticlesRepositoryModule_ProvideNetworkFactory.create(module);

            this.adapter =
                    ArticlesRepositoryModule_ProvideCategoryRepositoryFactory.create(
                            module, picassoProvider, imageInfo, apiConfigProvider);

            // Wraps the outer, cached categoriesRequest, so every fragment component passes on the
            // same underlying CategoriesRequest provider.
            this.request =
                    ArticlesRepositoryModule_ProvideCategoriesFactory.create(
                            module, categoriesRequest, apiConfigProvider);

            this.callbackHost =
                    ArticlesRepositoryModule_ProvideIdentityServiceFactory.create(
                            module, apiConfigProvider);

            this.task =
                    ArticlesRepositoryModule_ProvideIdentityFragmentFactory.create(
                            module, apiConfigProvider);

            // All four providers are assigned above. The argument order must match
            // ArticleListFragmentMembersInjector.create.
            this.membersInjector =
                    ArticleListFragmentMembersInjector.create(
                            adapter, request, callbackHost, task);

            this.presenterProvider =
                    ArticlesRepositoryModule_ProvidePresenterFactory.create(
                            module, apiConfigProvider, request);
        }

        /**
         * Goes through a provider with no DoubleCheck wrapper, so no presenter is cached by this
         * component.
         */
        @Override
        public ArticleListContract getPresenter() {
            return presenterProvider.get();
        }

        @Override
        public void injectFragment(ArticleListFragment instance) {
            // Fills the fragment's fields from the list adapter, request, callback host and task
            // providers.
            membersInjector.injectMembers(instance);
        }
    }
}
