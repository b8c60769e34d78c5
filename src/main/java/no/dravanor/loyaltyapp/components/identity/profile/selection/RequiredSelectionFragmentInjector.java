package no.dravanor.loyaltyapp.components.identity.profile.selection;

import g.a;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class RequiredSelectionFragmentInjector implements a<RequiredSelectionFragment> {
  private final i.a.a<ErrorMessageResolver> errorMapperProvider;
  private final i.a.a<Delegate> labelResolverProvider;

  public RequiredSelectionFragmentInjector(i.a.a<ErrorMessageResolver> errorMapperProvider, i.a.a<Delegate> labelResolverProvider)  {
    this.errorMapperProvider = errorMapperProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  public static a<RequiredSelectionFragment> create(i.a.a<ErrorMessageResolver> errorMapperProvider, i.a.a<Delegate> labelResolverProvider) {
    return new RequiredSelectionFragmentInjector(errorMapperProvider, labelResolverProvider);
  }

  @Override
  public void injectMembers(RequiredSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorMapper = errorMapperProvider.get();
    instance.labelResolver = labelResolverProvider.get();
  }
}
