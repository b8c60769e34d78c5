/*
 * Member injector for ProfileInterestsFragment. Each injectMembers call pulls one value from each
 * of its three providers into the fragment's localizer, errorMapper and session fields.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class ProfileInterestsFragmentInjector implements MembersInjector<ProfileInterestsFragment> {
	private final javax.inject.Provider<Delegate> localizerProvider;
	private final javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider;
	private final javax.inject.Provider<Config> sessionProvider;

	public ProfileInterestsFragmentInjector(javax.inject.Provider<Delegate> localizerProvider,
			javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider,
			javax.inject.Provider<Config> sessionProvider) {
		this.localizerProvider = localizerProvider;
		this.errorMapperProvider = errorMapperProvider;
		this.sessionProvider = sessionProvider;
	}

	/**
	 * Static factory with the same argument order as the constructor.
	 */
	public static MembersInjector<ProfileInterestsFragment> create(
			javax.inject.Provider<Delegate> localizerProvider,
			javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider,
			javax.inject.Provider<Config> sessionProvider) {
		return new ProfileInterestsFragmentInjector(localizerProvider, errorMapperProvider, sessionProvider);
	}

	@Override
	public void injectMembers(ProfileInterestsFragment instance) {
		// A null fragment throws NullPointerException with this message before any provider is
		// read.
		Objects.requireNonNull(instance, "Cannot inject members into a null reference");
		instance.localizer = localizerProvider.get();
		instance.errorMapper = errorMapperProvider.get();
		instance.session = sessionProvider.get();
	}
}
