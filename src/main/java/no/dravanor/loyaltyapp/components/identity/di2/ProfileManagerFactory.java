/*
 * Assembles a ProfileLoadView through IdentityModule3.provideProfileScreen from eleven injected
 * dependencies, ranging from the identity and schema-translation services to the event bus, caches
 * and Config. The constructor only stores the providers. Each get() resolves all eleven in a fixed
 * order, passes them to the module by position, and rejects a null view. Several field names
 * describe something other than the type they hold, so go by each field's generic type when
 * changing the wiring.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import org.greenrobot.eventbus.EventBus;

public final class ProfileManagerFactory implements dagger.internal.Factory<ProfileLoadView> {
	private final IdentityModule3 module;

	private final Provider<IdentityService> apiClient;

	private final Provider<SchemaTranslatorService> apiService;

	private final Provider<IdentityManager> sessionManager;

	private final Provider<EventBus> eventBus;

	/**
	 * Holds the TranslationLoader provider, the fifth argument to the module.
	 */
	private final Provider<TranslationLoader> dataStore;

	/**
	 * Holds the InterestsManager provider, the sixth argument.
	 */
	private final Provider<InterestsManager> validator;

	/**
	 * Holds the Delegate provider, the seventh argument.
	 */
	private final Provider<Delegate> tokenProvider;

	/**
	 * Holds the CallbackHost provider, the eighth argument.
	 */
	private final Provider<CallbackHost> settingsProvider;

	private final Provider<ConsentsOrderSorter> consentsProvider;

	private final Provider<ProfileCache> profileInfoProvider;

	/**
	 * Holds the Config provider, passed as the last argument.
	 */
	private final Provider<Config> loggerProvider;

	/**
	 * Arguments are stored as given, with no null checks, so a null provider fails only when get()
	 * dereferences it.
	 */
	public ProfileManagerFactory(IdentityModule3 module, Provider<IdentityService> apiClient,
			Provider<SchemaTranslatorService> apiService, Provider<IdentityManager> sessionManager,
			Provider<EventBus> eventBus, Provider<TranslationLoader> dataStore, Provider<InterestsManager> validator,
			Provider<Delegate> tokenProvider, Provider<CallbackHost> settingsProvider,
			Provider<ConsentsOrderSorter> consentsProvider, Provider<ProfileCache> profileInfoProvider,
			Provider<Config> loggerProvider) {
		this.module = module;
		this.apiClient = apiClient;
		this.apiService = apiService;
		this.sessionManager = sessionManager;
		this.eventBus = eventBus;
		this.dataStore = dataStore;
		this.validator = validator;
		this.tokenProvider = tokenProvider;
		this.settingsProvider = settingsProvider;
		this.consentsProvider = consentsProvider;
		this.profileInfoProvider = profileInfoProvider;
		this.loggerProvider = loggerProvider;
	}

	public static dagger.internal.Factory<ProfileLoadView> create(IdentityModule3 module,
			Provider<IdentityService> apiClient, Provider<SchemaTranslatorService> apiService,
			Provider<IdentityManager> sessionManager, Provider<EventBus> eventBus, Provider<TranslationLoader> dataStore,
			Provider<InterestsManager> validator, Provider<Delegate> tokenProvider,
			Provider<CallbackHost> settingsProvider, Provider<ConsentsOrderSorter> consentsProvider,
			Provider<ProfileCache> profileInfoProvider, Provider<Config> loggerProvider) {
		// Every provider here has a distinct generic type, so putting arguments in the wrong order
		// fails to compile instead of silently miswiring the factory.
		return new ProfileManagerFactory(module, apiClient, apiService, sessionManager, eventBus, dataStore, validator, tokenProvider, settingsProvider, consentsProvider, profileInfoProvider, loggerProvider);
	}

	@Override public ProfileLoadView get() {
		// Providers are queried left to right on every call, apiClient first and loggerProvider
		// last, so any work done while creating a dependency runs in that order.
		ProfileLoadView view = module.provideProfileScreen(apiClient.get(), apiService.get(), sessionManager.get(), eventBus.get(), dataStore.get(), validator.get(), tokenProvider.get(), settingsProvider.get(), consentsProvider.get(), profileInfoProvider.get(), loggerProvider.get());
		// A null view from the module throws a NullPointerException here.
		dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
		return view;
	}
}
