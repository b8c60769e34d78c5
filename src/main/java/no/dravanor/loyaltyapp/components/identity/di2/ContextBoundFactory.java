package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import i.a.a;
import app.ui.util.e_2;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class ContextBoundFactory implements g.b.b<e_2> {
	private final ActivityModule module;

	private final a<Config> repositoryProvider;

	private final a<Context> contextProvider;

	public ContextBoundFactory(ActivityModule module, a<Config> repositoryProvider,
			a<Context> contextProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}

	public static g.b.b<e_2> create(ActivityModule module,
			a<Config> repositoryProvider, a<Context> contextProvider) {
		return new ContextBoundFactory(module, repositoryProvider, contextProvider);
	}

	@Override public e_2 get() {
		e_2 resolver = module.provideAdapter(repositoryProvider.get(), contextProvider.get());
		g.b.d_2.b(resolver, "Cannot return null from a non-@Nullable @Provides method");
		return resolver;
	}
}
