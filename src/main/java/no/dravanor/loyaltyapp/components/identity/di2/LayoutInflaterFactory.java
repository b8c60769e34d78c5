/*
 * Feeds a Context from its provider into ActivityModule2.provideLayoutInflater each time Dagger
 * asks for a LayoutInflater, and fails fast when the module returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;
import android.view.LayoutInflater;

import javax.inject.Provider;

public final class LayoutInflaterFactory implements dagger.internal.Factory<LayoutInflater> {

	private final ActivityModule2 module;

	private final Provider<Context> contextProvider;

	public LayoutInflaterFactory(ActivityModule2 module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static dagger.internal.Factory<LayoutInflater> create(ActivityModule2 module,
			Provider<Context> contextProvider) {
		return new LayoutInflaterFactory(module, contextProvider);
	}

	@Override public LayoutInflater get() {
		LayoutInflater inflater = module.provideLayoutInflater(contextProvider.get());
		// A NullPointerException here means the module returned no inflater for the Context it was
		// given.
		dagger.internal.Preconditions.checkNotNull(inflater, "Cannot return null from a non-@Nullable @Provides method");
		return inflater;
	}
}
