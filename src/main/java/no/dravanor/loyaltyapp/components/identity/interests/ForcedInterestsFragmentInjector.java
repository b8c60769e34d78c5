/*
 * Member injector for ForcedInterestsFragment. It holds two providers, and on each injectMembers
 * call it fetches one value from each and writes them into the fragment's package-private
 * errorMapper and configProvider fields.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class ForcedInterestsFragmentInjector implements MembersInjector<ForcedInterestsFragment> {
	private final javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider;
	private final javax.inject.Provider<Delegate> configProvider;

	public ForcedInterestsFragmentInjector(javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider,
			javax.inject.Provider<Delegate> configProvider) {
		this.errorMapperProvider = errorMapperProvider;
		this.configProvider = configProvider;
	}

	/**
	 * Static factory taking the same arguments as the constructor.
	 */
	public static MembersInjector<ForcedInterestsFragment> create(
			javax.inject.Provider<app.ui.util.ErrorMessageResolver> errorMapperProvider,
			javax.inject.Provider<Delegate> configProvider) {
		return new ForcedInterestsFragmentInjector(errorMapperProvider, configProvider);
	}

	@Override
	public void injectMembers(ForcedInterestsFragment instance) {
		// A null fragment throws NullPointerException with this message before any provider is
		// queried.
		Objects.requireNonNull(instance, "Cannot inject members into a null reference");
		instance.errorMapper = errorMapperProvider.get();
		instance.configProvider = configProvider.get();
	}
}
