/*
 * Copies an error resolver and a label resolver from their providers into a
 * RequiredSelectionFragment's package-private fields. Each injectMembers call asks the providers
 * again, so whether instances are shared depends on the providers.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import dagger.MembersInjector;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class RequiredSelectionFragmentInjector implements MembersInjector<RequiredSelectionFragment> {
  private final javax.inject.Provider<ErrorMessageResolver> errorMapperProvider;
  private final javax.inject.Provider<Delegate> labelResolverProvider;

  public RequiredSelectionFragmentInjector(javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> labelResolverProvider)  {
    this.errorMapperProvider = errorMapperProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  public static MembersInjector<RequiredSelectionFragment> create(javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> labelResolverProvider) {
    return new RequiredSelectionFragmentInjector(errorMapperProvider, labelResolverProvider);
  }

  @Override
  public void injectMembers(RequiredSelectionFragment instance) {
    // Fails fast on a null fragment instead of failing later on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of the two assignments has no effect, since neither provider reads the fragment.
    instance.errorMapper = errorMapperProvider.get();
    instance.labelResolver = labelResolverProvider.get();
  }
}
