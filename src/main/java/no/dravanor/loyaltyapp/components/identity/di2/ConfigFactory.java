package no.dravanor.loyaltyapp.components.identity.di2;

import i.a.a;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

public final class ConfigFactory implements g.b.b<ErrorParser> {
	private final IdentityModule3 module;

	private final a<Config> repositoryProvider;

	public ConfigFactory(IdentityModule3 module, a<Config> repositoryProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
	}

	public static g.b.b<ErrorParser> create(IdentityModule3 module,
			a<Config> repositoryProvider) {
		return new ConfigFactory(module, repositoryProvider);
	}

	@Override public ErrorParser get() {
		ErrorParser parser = module.provideAuthStrategy(repositoryProvider.get());
		g.b.d_2.b(parser, "Cannot return null from a non-@Nullable @Provides method");
		return parser;
	}
}
