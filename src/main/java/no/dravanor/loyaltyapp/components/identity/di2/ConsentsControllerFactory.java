package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import org.greenrobot.eventbus.c_2;

public final class ConsentsControllerFactory implements b<ConsentsPresenter2> {
    private final ConsentsModule module;
    private final a<AnalyticsTracker> sessionProvider;
    private final a<ProfileLoadView> profileProvider;
    private final a<c_2> eventBusProvider;
    private final a<ProfileTask> profileStoreProvider;
    private final a<IdentityManager> identityProvider;
    private final a<ProfileFormLoader> consentsStoreProvider;
    private final a<PersonalDetailsView> profileProvider2;
    private final a<AuthInterceptor2> tokenProvider;

    public ConsentsControllerFactory(ConsentsModule module, a<AnalyticsTracker> sessionProvider, a<ProfileLoadView> profileProvider, a<c_2> eventBusProvider, a<ProfileTask> profileStoreProvider, a<IdentityManager> identityProvider, a<ProfileFormLoader> consentsStoreProvider, a<PersonalDetailsView> profileProvider2, a<AuthInterceptor2> tokenProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.eventBusProvider = eventBusProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.identityProvider = identityProvider;
        this.consentsStoreProvider = consentsStoreProvider;
        this.profileProvider2 = profileProvider2;
        this.tokenProvider = tokenProvider;
    }

    public static b<ConsentsPresenter2> create(ConsentsModule module, a<AnalyticsTracker> sessionProvider, a<ProfileLoadView> profileProvider, a<c_2> eventBusProvider, a<ProfileTask> profileStoreProvider, a<IdentityManager> identityProvider, a<ProfileFormLoader> consentsStoreProvider, a<PersonalDetailsView> profileProvider2, a<AuthInterceptor2> tokenProvider) {
        return new ConsentsControllerFactory(module, sessionProvider, profileProvider, eventBusProvider, profileStoreProvider, identityProvider, consentsStoreProvider, profileProvider2, tokenProvider);
    }

    @Override
    public ConsentsPresenter2 get() {
        ConsentsPresenter2 presenter = this.module.newConsentsController(this.sessionProvider.get(), this.profileProvider.get(), this.eventBusProvider.get(), this.profileStoreProvider.get(), this.identityProvider.get(), this.consentsStoreProvider.get(), this.profileProvider2.get(), this.tokenProvider.get());
        d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
