/*
 * Supplies a ProfileFormLoader through IdentityModule4.createRouter, combining a FormFactory, a
 * PropertyFormBuilder and a Config. FlowFactory produces the PropertyFormBuilder type this factory
 * consumes, so the two factories chain through the same module class. Each get() resolves the
 * three providers and builds a new loader.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;

public final class RouterFactory2 implements Factory<ProfileFormLoader> {
  private final IdentityModule4 module;

  private final Provider<FormFactory> formFactoryProvider;

  private final Provider<PropertyFormBuilder> propertyFormBuilderProvider;

  private final Provider<Config> configProvider;

  public RouterFactory2(IdentityModule4 module, Provider<FormFactory> formFactoryProvider,
      Provider<PropertyFormBuilder> propertyFormBuilderProvider, Provider<Config> configProvider) {
    this.module = module;
    this.formFactoryProvider = formFactoryProvider;
    this.propertyFormBuilderProvider = propertyFormBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfileFormLoader get() {
    // createRouter reads its profile flags from the Config resolved here, so each call to get()
    // picks up the values that Config holds at that moment.
    return Preconditions.checkNotNull(module.createRouter(formFactoryProvider.get(), propertyFormBuilderProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory<ProfileFormLoader>.
   */
  public static Factory<ProfileFormLoader> create(IdentityModule4 module,
      Provider<FormFactory> formFactoryProvider, Provider<PropertyFormBuilder> propertyFormBuilderProvider,
      Provider<Config> configProvider) {
    return new RouterFactory2(module, formFactoryProvider, propertyFormBuilderProvider, configProvider);
  }
}
