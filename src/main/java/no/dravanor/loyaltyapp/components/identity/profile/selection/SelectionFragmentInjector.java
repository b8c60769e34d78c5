package no.dravanor.loyaltyapp.components.identity.profile.selection;

import g.a;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class SelectionFragmentInjector implements a<SelectionFragment> {
  private final i.a.a<ErrorMessageResolver> errorMapperProvider;
  private final i.a.a<Delegate> labelResolverProvider;
  private final i.a.a<Config> networkStatusProvider;

  public SelectionFragmentInjector(i.a.a<ErrorMessageResolver> errorMapperProvider, i.a.a<Delegate> labelResolverProvider, i.a.a<Config> networkStatusProvider)  {
    this.errorMapperProvider = errorMapperProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  public static a<SelectionFragment> create(i.a.a<ErrorMessageResolver> errorMapperProvider, i.a.a<Delegate> labelResolverProvider, i.a.a<Config> networkStatusProvider) {
    return new SelectionFragmentInjector(errorMapperProvider, labelResolverProvider, networkStatusProvider);
  }

  @Override
  public void injectMembers(SelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorMapper = errorMapperProvider.get();
    instance.labelResolver = labelResolverProvider.get();
    instance.networkStatus = networkStatusProvider.get();
  }
}
