/*
 * Supplies a FileDownloader: get() takes an OkHttpClient from its provider and passes it to
 * AppModule.provideCategoryRepository, which builds an HttpFileDownloader writing into the cache's
 * "articles" folder.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;
import okhttp3.OkHttpClient;

public final class CategoriesFactory implements Factory<FileDownloader> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;

    public CategoriesFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static Factory<FileDownloader> create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new CategoriesFactory(module, clientProvider);
    }

    @Override
    public FileDownloader get() {
        // A null from the module becomes a NullPointerException carrying the message below instead
        // of being returned to the caller.
        return checkNotNull(module.provideCategoryRepository(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
