package no.dravanor.loyaltyapp.components.identity.di2;

import i.a.a;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;

public final class RepositoryFactory implements g.b.b<ProfileFormLoader> {
	private final IdentityModule module;

	private final a<FormFactory> contextProvider;

	private final a<PropertyFormBuilder> stateProvider;

	private final a<Config> dependencyProvider;

	public RepositoryFactory(IdentityModule module, a<FormFactory> contextProvider,
			a<PropertyFormBuilder> stateProvider, a<Config> dependencyProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.stateProvider = stateProvider;
		this.dependencyProvider = dependencyProvider;
	}

	public static g.b.b<ProfileFormLoader> create(IdentityModule module,
			a<FormFactory> contextProvider, a<PropertyFormBuilder> stateProvider,
			a<Config> dependencyProvider) {
		return new RepositoryFactory(module, contextProvider, stateProvider, dependencyProvider);
	}

	@Override public ProfileFormLoader get() {
		ProfileFormLoader loader = module.provideLoginFlow(contextProvider.get(), stateProvider.get(), dependencyProvider.get());
		g.b.d_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
		return loader;
	}
}
