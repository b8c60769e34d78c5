/*
 * Fills the three injected fields of a LoginFragment from Dagger providers: config, presenter and
 * error-message resolver. The constructor and create only store the providers. Nothing is fetched
 * until injectMembers runs, and each call to it asks every provider again, so whether the fragment
 * gets a shared or a fresh instance depends on how each provider is scoped.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import app.ui.util.ErrorMessageResolver;

public final class LoginActivityMembersInjector implements MembersInjector<LoginFragment>{
				private final Provider<Config> configProvider;
				private final Provider<LoginPresenter> presenterProvider;
				private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

				public LoginActivityMembersInjector(
								Provider<Config> configProvider,
								Provider<LoginPresenter> presenterProvider,
								Provider<ErrorMessageResolver> errorMessageResolverProvider) {

								this.configProvider = configProvider;
								this.presenterProvider = presenterProvider;
								this.errorMessageResolverProvider = errorMessageResolverProvider;
				}

				/**
				 * Static factory. The third parameter, although named authenticatorProvider, is
				 * the ErrorMessageResolver provider and is stored as errorMessageResolverProvider.
				 */
				public static MembersInjector<LoginFragment> create(
								Provider<Config> configProvider,
								Provider<LoginPresenter> presenterProvider,
								Provider<ErrorMessageResolver> authenticatorProvider) {

								return new LoginActivityMembersInjector(
												configProvider,
												presenterProvider,
												authenticatorProvider);
				}

				@Override
				public void injectMembers(LoginFragment activity) {
								// Rejects a null target up front, before any provider is called or
								// any field is assigned.
								if (activity == null) {
												throw new NullPointerException("Cannot inject members into a null reference");
								}
								activity.config = this.configProvider.get();
								activity.presenter = this.presenterProvider.get();
								activity.errorMessageResolver = this.errorMessageResolverProvider.get();
				}
}
