package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import i.a.a;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;

public final class IdentityConfigFactory implements g.b.b<FormNavigator> {
	private final IdentityModule2 module;

	private final a<Context> contextProvider;

	public IdentityConfigFactory(IdentityModule2 module, a<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static g.b.b<FormNavigator> create(IdentityModule2 module,
			a<Context> contextProvider) {
		return new IdentityConfigFactory(module, contextProvider);
	}

	@Override public FormNavigator get() {
		FormNavigator navigator = module.provideConfig(contextProvider.get());
		g.b.d_2.b(navigator, "Cannot return null from a non-@Nullable @Provides method");
		return navigator;
	}
}
