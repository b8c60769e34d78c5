/*
 * Supplies the graph's CallbackHost by delegating to AppDataModule.provideRefreshTokenDelegate. It
 * depends on a RefreshTokenApi, an Android Context, a CountryRepository and the user agent header.
 * Each is held as a Provider and resolved only when get() runs. get() does no caching, so each
 * call returns whatever the module builds from a freshly resolved set of dependencies.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import com.zenronix.loyaltyapp.app.oauth.RefreshTokenApi;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides CallbackHost from AppDataModule.provideRefreshTokenDelegate. */
public final class RefreshTokenDelegateFactory implements Factory<CallbackHost> {
    private final AppDataModule module;
    /**
     * Provider of the RefreshTokenApi; RefreshTokenApiFactory can build one from an AppDataModule.
     */
    private final Provider<RefreshTokenApi> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;

    public RefreshTokenDelegateFactory(AppDataModule module, Provider<RefreshTokenApi> apiProvider, Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<UserAgentHeader> userAgentHeaderProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
    }

    public static Factory<CallbackHost> create(AppDataModule module, Provider<RefreshTokenApi> apiProvider, Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<UserAgentHeader> userAgentHeaderProvider) {
        return new RefreshTokenDelegateFactory(module, apiProvider, contextProvider, countryRepositoryProvider, userAgentHeaderProvider);
    }

    @Override
    public CallbackHost get() {
        // All four providers are resolved in the order of the module method's parameters. A null
        // return is rejected with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideRefreshTokenDelegate(apiProvider.get(), contextProvider.get(), countryRepositoryProvider.get(), userAgentHeaderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
