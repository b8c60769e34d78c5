/*
 * Supplies a PropertyFormBuilder to Dagger through IdentityModule4.createController, which builds
 * a new PropertyFormBuilder from a Delegate, a ResourceIdResolver and a Config. The three inputs
 * come from providers stored at construction and are resolved on each get() call. Every call goes
 * back to the module and gets a fresh builder.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;

public final class FlowFactory implements Factory<PropertyFormBuilder> {
  private final IdentityModule4 module;

  private final Provider<Delegate> delegateProvider;

  private final Provider<ResourceIdResolver> resourceIdResolverProvider;

  private final Provider<Config> configProvider;

  public FlowFactory(IdentityModule4 module, Provider<Delegate> delegateProvider,
      Provider<ResourceIdResolver> resourceIdResolverProvider, Provider<Config> configProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
    this.resourceIdResolverProvider = resourceIdResolverProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PropertyFormBuilder get() {
    // Java evaluates arguments left to right, so the delegate, resolver and config providers are
    // asked in that order before createController runs. A null result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(module.createController(delegateProvider.get(), resourceIdResolverProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor that returns the instance typed as
   * Factory<PropertyFormBuilder>.
   */
  public static Factory<PropertyFormBuilder> create(IdentityModule4 module,
      Provider<Delegate> delegateProvider, Provider<ResourceIdResolver> resourceIdResolverProvider,
      Provider<Config> configProvider) {
    return new FlowFactory(module, delegateProvider, resourceIdResolverProvider, configProvider);
  }
}
