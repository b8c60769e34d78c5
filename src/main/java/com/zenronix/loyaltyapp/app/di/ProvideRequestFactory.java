/*
 * Produces the LinkProcessor from LinkModule.provideLinkProcessor. It combines a PathConfig and a
 * LinkExpander fetched from providers at get() time with host lists the module reads from
 * Settings, and every get() builds a new processor.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.PathConfig;
import app.deeplink.matcher.LinkProcessor;
import l.a.a.a.universallinks.expander.LinkExpander;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides LinkProcessor from LinkModule.provideLinkProcessor. */
public final class ProvideRequestFactory implements Factory<LinkProcessor> {
    private final LinkModule module;
    private final Provider<PathConfig> pathConfigProvider;
    private final Provider<LinkExpander> linkExpanderProvider;

    public ProvideRequestFactory(LinkModule module, Provider<PathConfig> pathConfigProvider, Provider<LinkExpander> linkExpanderProvider) {
        this.module = module;
        this.pathConfigProvider = pathConfigProvider;
        this.linkExpanderProvider = linkExpanderProvider;
    }

    public static Factory<LinkProcessor> create(LinkModule module, Provider<PathConfig> pathConfigProvider, Provider<LinkExpander> linkExpanderProvider) {
        return new ProvideRequestFactory(module, pathConfigProvider, linkExpanderProvider);
    }

    @Override
    public LinkProcessor get() {
        // The PathConfig is resolved before the expander, then the module splits the host
        // settings, and a null processor throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLinkProcessor(pathConfigProvider.get(), linkExpanderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
