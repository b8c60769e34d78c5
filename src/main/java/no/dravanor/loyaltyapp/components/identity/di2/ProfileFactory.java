/*
 * Builds a ProfileSettingsView through IdentityModule.provideProfileSettingsView from six
 * provider-supplied inputs: ProfileTask, EventBus, AnalyticsTracker, IdentityManager,
 * ProfileLoadView and ProfileRefreshContract. The factory holds only the module and the providers.
 * Every get() pulls a value from each provider and makes one module call. ProfileLoadView is also
 * an input to ForcedProfileUpdateFactory2, and AnalyticsTracker is the type AuthSessionFactory
 * produces.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileSettingsView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import org.greenrobot.eventbus.EventBus;

public final class ProfileFactory implements Factory<ProfileSettingsView> {
    private final IdentityModule module;
    private final Provider<ProfileTask> profileTaskProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<ProfileLoadView> profileLoadViewProvider;
    private final Provider<ProfileRefreshContract> profileRefreshContractProvider;

    /**
     * Keeps references only; a null argument is not rejected here and surfaces as a
     * NullPointerException once get() dereferences it.
     */
    public ProfileFactory(IdentityModule module, Provider<ProfileTask> profileTaskProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ProfileLoadView> profileLoadViewProvider, Provider<ProfileRefreshContract> profileRefreshContractProvider) {
        this.module = module;
        this.profileTaskProvider = profileTaskProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.profileLoadViewProvider = profileLoadViewProvider;
        this.profileRefreshContractProvider = profileRefreshContractProvider;
    }

    /**
     * Returns a new instance on each call, so two create calls give two independent factories over
     * the same providers.
     */
    public static Factory<ProfileSettingsView> create(IdentityModule module, Provider<ProfileTask> profileTaskProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ProfileLoadView> profileLoadViewProvider, Provider<ProfileRefreshContract> profileRefreshContractProvider) {
        return new ProfileFactory(module, profileTaskProvider, eventBusProvider, analyticsTrackerProvider, identityManagerProvider, profileLoadViewProvider, profileRefreshContractProvider);
    }

    @Override
    public ProfileSettingsView get() {
        // Providers are invoked left to right in parameter order, profile task first and refresh
        // contract last. A provider that throws aborts the call before the module runs.
        ProfileSettingsView profileSettingsView = module.provideProfileSettingsView(profileTaskProvider.get(), eventBusProvider.get(), analyticsTrackerProvider.get(), identityManagerProvider.get(), profileLoadViewProvider.get(), profileRefreshContractProvider.get());
        Preconditions.checkNotNull(profileSettingsView, "Cannot return null from a non-@Nullable @Provides method");
        return profileSettingsView;
    }
}
