package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;
import android.view.LayoutInflater;

import i.a.a;

public final class LayoutInflaterFactory implements g.b.b<LayoutInflater> {

	private final ActivityModule2 module;

	private final a<Context> contextProvider;

	public LayoutInflaterFactory(ActivityModule2 module, a<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static g.b.b<LayoutInflater> create(ActivityModule2 module,
			a<Context> contextProvider) {
		return new LayoutInflaterFactory(module, contextProvider);
	}

	@Override public LayoutInflater get() {
		LayoutInflater inflater = module.provideLayoutInflater(contextProvider.get());
		g.b.d_2.b(inflater, "Cannot return null from a non-@Nullable @Provides method");
		return inflater;
	}
}
