/*
 * Turns AppDataModule.provideUserAgentHeader into a Dagger Factory. Each get() resolves the
 * Context provider and asks the module for a UserAgentHeader.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides UserAgentHeader from AppDataModule.provideUserAgentHeader. */
public final class UserAgentHeaderFactory implements Factory<UserAgentHeader> {
    private final AppDataModule module;
    private final Provider<Context> contextProvider;

    public UserAgentHeaderFactory(AppDataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<UserAgentHeader> create(AppDataModule module, Provider<Context> contextProvider) {
        return new UserAgentHeaderFactory(module, contextProvider);
    }

    @Override
    public UserAgentHeader get() {
        // If the module returns null, Preconditions.checkNotNull throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideUserAgentHeader(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
