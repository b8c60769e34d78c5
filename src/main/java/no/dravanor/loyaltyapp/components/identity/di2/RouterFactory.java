/*
 * Dagger factory that builds a PropertyFormBuilder through IdentityModule.provideLoginRouter. That
 * method constructs the builder from a Delegate, a ResourceIdResolver and Config. Each get() call
 * reads one value from every provider, passes them in that order and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class RouterFactory implements Factory<PropertyFormBuilder> {
    private final IdentityModule module;

    /**
     * Source of the Delegate, passed first to provideLoginRouter.
     */
    private final Provider<Delegate> flowProvider;

    /**
     * Source of the ResourceIdResolver, passed second.
     */
    private final Provider<ResourceIdResolver> navigatorProvider;

    /**
     * Source of the Config, passed third.
     */
    private final Provider<Config> loginStateProvider;

    public RouterFactory(IdentityModule module, Provider<Delegate> flowProvider, Provider<ResourceIdResolver> navigatorProvider, Provider<Config> loginStateProvider) {
        this.module = module;
        this.flowProvider = flowProvider;
        this.navigatorProvider = navigatorProvider;
        this.loginStateProvider = loginStateProvider;
    }

    public static Factory<PropertyFormBuilder> create(IdentityModule module, Provider<Delegate> flowProvider, Provider<ResourceIdResolver> navigatorProvider, Provider<Config> loginStateProvider) {
        return new RouterFactory(module, flowProvider, navigatorProvider, loginStateProvider);
    }

    @Override
    public PropertyFormBuilder get() {
         PropertyFormBuilder provideLoginRouter = module.provideLoginRouter(flowProvider.get(), navigatorProvider.get(), loginStateProvider.get());
         // A null builder from the module throws NullPointerException with this message instead of
         // being returned.
         Preconditions.checkNotNull(provideLoginRouter, "Cannot return null from a non-@Nullable @Provides method");
         return (PropertyFormBuilder)provideLoginRouter;

    }
}
