/*
 * Wraps IdentityModule.provideAuthInterceptor as a Dagger Factory that needs no providers; each
 * get() calls the module again and returns its AuthInterceptor2.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;

public final class ClientFactory2 implements dagger.internal.Factory<AuthInterceptor2> {
	private final IdentityModule module;

	public ClientFactory2(IdentityModule module) {
		this.module = module;
	}

	public static dagger.internal.Factory<AuthInterceptor2> create(IdentityModule module) {
		return new ClientFactory2(module);
	}

	@Override public AuthInterceptor2 get() {
		AuthInterceptor2 interceptor = module.provideAuthInterceptor();
		// The binding is not marked nullable, so a null interceptor throws a NullPointerException
		// here.
		dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
		return interceptor;
	}
}
