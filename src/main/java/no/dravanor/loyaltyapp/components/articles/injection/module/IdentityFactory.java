/*
 * Supplies the SessionController by taking the ArticleApiConfig from its provider and returning
 * that config's session provider through AppModule.provideIdentity. Nothing is built here: the
 * session object comes from the config, so whether calls share it depends on the config.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class IdentityFactory implements Factory<SessionController> {
    private final AppModule module;
    private final Provider<ArticleApiConfig> componentProvider;

    public IdentityFactory(AppModule module, Provider<ArticleApiConfig> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static Factory<SessionController> create(AppModule module,
            Provider<ArticleApiConfig> componentProvider) {
        return new IdentityFactory(module, componentProvider);
    }

    @Override
    public SessionController get() {
        // A null session from the config surfaces here as a NullPointerException.
        return checkNotNull(module.provideIdentity(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
