/*
 * Sets the three public dependency fields of a LinkHandlerActivity from stored providers. create
 * and the constructor only keep the providers. injectMembers asks each provider once per call and
 * writes presenter, localeProvider and config.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.LocaleProvider;
import app.deeplink.Config;

public final class LinkHandlerActivity_MembersInjector implements MembersInjector<LinkHandlerActivity> {
    private final Provider<LinkHandlerPresenter> presenterProvider;
    private final Provider<LocaleProvider> localeProviderProvider;
    private final Provider<Config> configProvider;

    public LinkHandlerActivity_MembersInjector(Provider<LinkHandlerPresenter> presenterProvider, Provider<LocaleProvider> localeProviderProvider,
                                               Provider<Config> configProvider) {
        this.presenterProvider = presenterProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<LinkHandlerActivity> create(Provider<LinkHandlerPresenter> presenterProvider, Provider<LocaleProvider> localeProviderProvider,
                                                              Provider<Config> configProvider) {
        return new LinkHandlerActivity_MembersInjector(presenterProvider, localeProviderProvider, configProvider);
    }

    @Override
    public void injectMembers(LinkHandlerActivity instance) {
        // A null activity fails at once with a NullPointerException, before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each value is fetched anew per injection. The activity's getters throw if a provider
        // leaves a field null.
        instance.presenter = presenterProvider.get();
        instance.localeProvider = localeProviderProvider.get();
        instance.config = configProvider.get();
    }
}
