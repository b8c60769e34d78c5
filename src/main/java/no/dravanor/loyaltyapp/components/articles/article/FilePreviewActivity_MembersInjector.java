/*
 * Fills the package-visible errorMessageResolver field of a FilePreviewActivity from a Provider.
 * The provider is asked once per injectMembers call.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import javax.inject.Provider;

import app.ui.util.ErrorMessageResolver;
import dagger.MembersInjector;

public final class FilePreviewActivity_MembersInjector implements MembersInjector<FilePreviewActivity> {
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    public FilePreviewActivity_MembersInjector(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    public static MembersInjector<FilePreviewActivity> create(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new FilePreviewActivity_MembersInjector(errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(FilePreviewActivity instance) {
        // A null activity fails at once with NullPointerException instead of silently leaving the
        // field unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider.get runs on each injection, so whether instances are shared depends on the
        // provider's scope.
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
