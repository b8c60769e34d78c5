package no.dravanor.loyaltyapp.components.identity.interests;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class ProfileInterestsFragmentInjector implements a<ProfileInterestsFragment> {
	private final i.a.a<Delegate> localizerProvider;
	private final i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider;
	private final i.a.a<Config> sessionProvider;

	public ProfileInterestsFragmentInjector(i.a.a<Delegate> localizerProvider,
			i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider,
			i.a.a<Config> sessionProvider) {
		this.localizerProvider = localizerProvider;
		this.errorMapperProvider = errorMapperProvider;
		this.sessionProvider = sessionProvider;
	}

	public static a<ProfileInterestsFragment> create(
			i.a.a<Delegate> localizerProvider,
			i.a.a<l.a.a.a.b.a.e_2> errorMapperProvider,
			i.a.a<Config> sessionProvider) {
		return new ProfileInterestsFragmentInjector(localizerProvider, errorMapperProvider, sessionProvider);
	}

	@Override
	public void injectMembers(ProfileInterestsFragment instance) {
		Objects.requireNonNull(instance, "Cannot inject members into a null reference");
		instance.localizer = localizerProvider.get();
		instance.errorMapper = errorMapperProvider.get();
		instance.session = sessionProvider.get();
	}
}
