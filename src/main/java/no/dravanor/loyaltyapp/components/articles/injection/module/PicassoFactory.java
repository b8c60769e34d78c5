/*
 * Supplies a Picasso instance by passing the ArticleApiConfig from its provider to
 * AppModule.providePicasso, which builds a new Picasso on the application context using the
 * config's base OkHttpClient for downloads. Each get() builds another Picasso, so any reuse
 * depends on how callers hold this factory's result.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class PicassoFactory implements Factory<Picasso> {
    private final AppModule module;
    private final Provider<ArticleApiConfig> componentProvider;

    public PicassoFactory(AppModule module, Provider<ArticleApiConfig> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static Factory<Picasso> create(AppModule module, Provider<ArticleApiConfig> componentProvider) {
        return new PicassoFactory(module, componentProvider);
    }

    @Override
    public Picasso get() {
        return checkNotNull(module.providePicasso(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
