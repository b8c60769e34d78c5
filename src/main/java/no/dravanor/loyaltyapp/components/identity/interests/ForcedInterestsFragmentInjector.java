package no.dravanor.loyaltyapp.components.identity.interests;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class ForcedInterestsFragmentInjector implements a<ForcedInterestsFragment> {
	private final i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider;
	private final i.a.a<Delegate> configProvider;

	public ForcedInterestsFragmentInjector(i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider,
			i.a.a<Delegate> configProvider) {
		this.errorMapperProvider = errorMapperProvider;
		this.configProvider = configProvider;
	}

	public static a<ForcedInterestsFragment> create(
			i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider,
			i.a.a<Delegate> configProvider) {
		return new ForcedInterestsFragmentInjector(errorMapperProvider, configProvider);
	}

	@Override
	public void injectMembers(ForcedInterestsFragment instance) {
		Objects.requireNonNull(instance, "Cannot inject members into a null reference");
		instance.errorMapper = errorMapperProvider.get();
		instance.configProvider = configProvider.get();
	}
}
