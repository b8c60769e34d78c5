/*
 * Builds an ErrorParser for Dagger on every get() by taking a Config from the injected provider
 * and handing it to IdentityModule3.provideAuthStrategy. The constructor only stores the module
 * and the provider, so neither is touched until the first get().
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

public final class ConfigFactory implements dagger.internal.Factory<ErrorParser> {
	private final IdentityModule3 module;

	private final Provider<Config> repositoryProvider;

	public ConfigFactory(IdentityModule3 module, Provider<Config> repositoryProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
	}

	public static dagger.internal.Factory<ErrorParser> create(IdentityModule3 module,
			Provider<Config> repositoryProvider) {
		return new ConfigFactory(module, repositoryProvider);
	}

	@Override public ErrorParser get() {
		// The Config is looked up at this call, so its provider decides whether each parser
		// receives the same Config instance.
		ErrorParser parser = module.provideAuthStrategy(repositoryProvider.get());
		dagger.internal.Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable @Provides method");
		return parser;
	}
}
