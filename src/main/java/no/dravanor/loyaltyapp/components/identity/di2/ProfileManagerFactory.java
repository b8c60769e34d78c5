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

	private final a<IdentityService> apiClient;

	private final a<SchemaTranslatorService> apiService;

	private final a<IdentityManager> sessionManager;

	private final a<c_2> eventBus;

	private final a<TranslationLoader> dataStore;

	private final a<InterestsManager> validator;

	private final a<Delegate> tokenProvider;

	private final a<CallbackHost> settingsProvider;

	private final a<ConsentsOrderSorter> consentsProvider;

	private final a<ProfileCache> profileInfoProvider;

	private final a<Config> loggerProvider;

	public ProfileManagerFactory(IdentityModule3 module, a<IdentityService> apiClient,
			a<SchemaTranslatorService> apiService, a<IdentityManager> sessionManager,
			a<c_2> eventBus, a<TranslationLoader> dataStore, a<InterestsManager> validator,
			a<Delegate> tokenProvider, a<CallbackHost> settingsProvider,
			a<ConsentsOrderSorter> consentsProvider, a<ProfileCache> profileInfoProvider,
			a<Config> loggerProvider) {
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
			a<IdentityService> apiClient, a<SchemaTranslatorService> apiService,
			a<IdentityManager> sessionManager, a<c_2> eventBus, a<TranslationLoader> dataStore,
			a<InterestsManager> validator, a<Delegate> tokenProvider,
			a<CallbackHost> settingsProvider, a<ConsentsOrderSorter> consentsProvider,
			a<ProfileCache> profileInfoProvider, a<Config> loggerProvider) {
		return new ProfileManagerFactory(module, apiClient, apiService, sessionManager, eventBus, dataStore, validator, tokenProvider, settingsProvider, consentsProvider, profileInfoProvider, loggerProvider);
	}

	@Override public ProfileLoadView get() {
		ProfileLoadView view = module.provideProfileScreen(apiClient.get(), apiService.get(), sessionManager.get(), eventBus.get(), dataStore.get(), validator.get(), tokenProvider.get(), settingsProvider.get(), consentsProvider.get(), profileInfoProvider.get(), loggerProvider.get());
		dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
		return view;
	}
}
