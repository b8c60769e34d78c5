/*
 * Dagger members injector for the categories activity. It holds one javax Provider per injected
 * field, and on injectMembers it pulls a value from each provider and assigns it to the activity's
 * package-private field of the same role.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ArticleCategoriesMembersInjector implements MembersInjector<ArticleCategoriesActivity> {
    private final Provider<ErrorMessageResolver> errorTranslatorProvider;

    /**
     * Two providers share the IntentHandler type and differ only in position, so swapping
     * constructor arguments would swap the session and auth handlers with no compile error.
     */
    private final Provider<IntentHandler> sessionHandlerProvider;

    private final Provider<IntentHandler> authHandlerProvider;

    private final Provider<NavigationDelegate> drawerControllerProvider;

    private final Provider<ArticleApiConfig> webSettingsProvider;

    private final Provider<AppSettings> menuHandlerProvider;

    /**
     * The parameter order must match the field roles exactly, because both IntentHandler providers
     * have the same type.
     */
    public ArticleCategoriesMembersInjector(
            Provider<ErrorMessageResolver> errorTranslatorProvider,
            Provider<IntentHandler> sessionHandlerProvider,
            Provider<IntentHandler> authHandlerProvider,
            Provider<NavigationDelegate> drawerControllerProvider,
            Provider<ArticleApiConfig> webSettingsProvider,
            Provider<AppSettings> menuHandlerProvider) {
        this.errorTranslatorProvider = errorTranslatorProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.authHandlerProvider = authHandlerProvider;
        this.drawerControllerProvider = drawerControllerProvider;
        this.webSettingsProvider = webSettingsProvider;
        this.menuHandlerProvider = menuHandlerProvider;
    }

    /**
     * Static factory with the same arguments and order as the constructor.
     */
    public static MembersInjector<ArticleCategoriesActivity> create(
            Provider<ErrorMessageResolver> errorTranslatorProvider,
            Provider<IntentHandler> sessionHandlerProvider,
            Provider<IntentHandler> authHandlerProvider,
            Provider<NavigationDelegate> drawerControllerProvider,
            Provider<ArticleApiConfig> webSettingsProvider,
            Provider<AppSettings> menuHandlerProvider) {
        return new ArticleCategoriesMembersInjector(
                errorTranslatorProvider,
                sessionHandlerProvider,
                authHandlerProvider,
                drawerControllerProvider,
                webSettingsProvider,
                menuHandlerProvider);
    }

    @Override
    public void injectMembers(ArticleCategoriesActivity instance) {
        // Rejects null up front instead of failing partway through the assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection; whether a new instance is returned depends on each
        // provider's scope.
        instance.errorTranslator = errorTranslatorProvider.get();
        instance.sessionHandler = sessionHandlerProvider.get();
        instance.authHandler = authHandlerProvider.get();
        instance.drawerController = drawerControllerProvider.get();
        instance.webSettings = webSettingsProvider.get();
        instance.menuHandler = menuHandlerProvider.get();
    }
}
