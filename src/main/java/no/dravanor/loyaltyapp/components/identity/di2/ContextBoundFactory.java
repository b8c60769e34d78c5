/*
 * Supplies ErrorMessageResolver instances to Dagger by passing a Config and a Context, each
 * fetched from its provider, to ActivityModule.provideAdapter. Both providers are read only inside
 * get(), so creating the factory does nothing to either.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import javax.inject.Provider;
import app.ui.util.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class ContextBoundFactory implements dagger.internal.Factory<ErrorMessageResolver> {
	private final ActivityModule module;

	private final Provider<Config> repositoryProvider;

	private final Provider<Context> contextProvider;

	public ContextBoundFactory(ActivityModule module, Provider<Config> repositoryProvider,
			Provider<Context> contextProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}

	public static dagger.internal.Factory<ErrorMessageResolver> create(ActivityModule module,
			Provider<Config> repositoryProvider, Provider<Context> contextProvider) {
		return new ContextBoundFactory(module, repositoryProvider, contextProvider);
	}

	@Override public ErrorMessageResolver get() {
		// Java evaluates arguments left to right, so the Config provider is queried before the
		// Context provider, matching the module's parameter order.
		ErrorMessageResolver resolver = module.provideAdapter(repositoryProvider.get(), contextProvider.get());
		// A null resolver throws a NullPointerException here instead of being injected.
		dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
		return resolver;
	}
}
