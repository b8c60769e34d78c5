/*
 * Copies an error resolver, a label resolver and a Config from their providers into a
 * SelectionFragment's package-private fields. Each injectMembers call asks every provider again,
 * so sharing of instances depends on the providers supplied to create or the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import dagger.MembersInjector;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class SelectionFragmentInjector implements MembersInjector<SelectionFragment> {
  private final javax.inject.Provider<ErrorMessageResolver> errorMapperProvider;
  private final javax.inject.Provider<Delegate> labelResolverProvider;
  private final javax.inject.Provider<Config> networkStatusProvider;

  public SelectionFragmentInjector(javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> labelResolverProvider, javax.inject.Provider<Config> networkStatusProvider)  {
    this.errorMapperProvider = errorMapperProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<SelectionFragment> create(javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> labelResolverProvider, javax.inject.Provider<Config> networkStatusProvider) {
    return new SelectionFragmentInjector(errorMapperProvider, labelResolverProvider, networkStatusProvider);
  }

  @Override
  public void injectMembers(SelectionFragment instance) {
    // Fails fast on a null fragment instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order.
    instance.errorMapper = errorMapperProvider.get();
    instance.labelResolver = labelResolverProvider.get();
    // The Config lands in the field named networkStatus.
    instance.networkStatus = networkStatusProvider.get();
  }
}
