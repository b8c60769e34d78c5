/*
 * Produces a ProfileFormLoader for Dagger by passing a FormFactory, a PropertyFormBuilder and a
 * Config, each taken from its provider, to IdentityModule.provideProfileFormLoader. Nothing is
 * resolved until get(). Each get() queries the three providers in that order and throws when the
 * module returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;

public final class RepositoryFactory implements dagger.internal.Factory<ProfileFormLoader> {
	private final IdentityModule module;

	/**
	 * Holds the FormFactory provider, the module's first argument.
	 */
	private final Provider<FormFactory> contextProvider;

	/**
	 * Holds the PropertyFormBuilder provider, the second argument.
	 */
	private final Provider<PropertyFormBuilder> stateProvider;

	/**
	 * Holds the Config provider, the third argument.
	 */
	private final Provider<Config> dependencyProvider;

	public RepositoryFactory(IdentityModule module, Provider<FormFactory> contextProvider,
			Provider<PropertyFormBuilder> stateProvider, Provider<Config> dependencyProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.stateProvider = stateProvider;
		this.dependencyProvider = dependencyProvider;
	}

	public static dagger.internal.Factory<ProfileFormLoader> create(IdentityModule module,
			Provider<FormFactory> contextProvider, Provider<PropertyFormBuilder> stateProvider,
			Provider<Config> dependencyProvider) {
		return new RepositoryFactory(module, contextProvider, stateProvider, dependencyProvider);
	}

	@Override public ProfileFormLoader get() {
		ProfileFormLoader loader = module.provideProfileFormLoader(contextProvider.get(), stateProvider.get(), dependencyProvider.get());
		// A null loader throws a NullPointerException here instead of being returned.
		dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
		return loader;
	}
}
