/*
 * Exposes IdentityModule2.provideConfig as a Dagger Factory for FormNavigator. Each get() reads a
 * Context from its provider and lets the module build a navigator from two string resources.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;

public final class IdentityConfigFactory implements dagger.internal.Factory<FormNavigator> {
	private final IdentityModule2 module;

	private final Provider<Context> contextProvider;

	public IdentityConfigFactory(IdentityModule2 module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static dagger.internal.Factory<FormNavigator> create(IdentityModule2 module,
			Provider<Context> contextProvider) {
		return new IdentityConfigFactory(module, contextProvider);
	}

	@Override public FormNavigator get() {
		FormNavigator navigator = module.provideConfig(contextProvider.get());
		// Turns a null navigator into a NullPointerException with this message instead of handing
		// null to the caller.
		dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
		return navigator;
	}
}
