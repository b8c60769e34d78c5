/*
 * Builds a ForcedProfileUpdatePresenter by collecting nine dependencies from providers and passing
 * them to IdentityModule.provideForcedProfileUpdatePresenter. Construction only records the module
 * and the providers, so none of the dependencies is created until get() is called. Each get()
 * fetches all nine afresh and calls the module once. Whether those objects are new or shared is
 * decided by the providers, not by this class. The EventBus, AnalyticsTracker and Delegate inputs
 * are the same types that EventBusFactory, AuthSessionFactory and TokenStoreFactory produce.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import org.greenrobot.eventbus.EventBus;

public final class ForcedProfileUpdateFactory2 implements Factory<ForcedProfileUpdatePresenter> {
    private final IdentityModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileLoadView> profileLoadViewProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<Delegate> delegateProvider;
    private final Provider<AuthInterceptor2> authInterceptorProvider;
    private final Provider<ProfileUpdateView> profileUpdateViewProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ProfileUpdateCheckScheduler> profileUpdateCheckSchedulerProvider;
    private final Provider<Config> configProvider;

    /**
     * Arguments are stored without null checks, so a missing module or provider shows up only as a
     * NullPointerException inside get(). Every provider has a distinct type argument, so passing
     * two of them in the wrong positions does not compile.
     */
    public ForcedProfileUpdateFactory2(IdentityModule module, Provider<EventBus> eventBusProvider, Provider<ProfileLoadView> profileLoadViewProvider, Provider<IdentityManager> identityManagerProvider, Provider<Delegate> delegateProvider, Provider<AuthInterceptor2> authInterceptorProvider, Provider<ProfileUpdateView> profileUpdateViewProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ProfileUpdateCheckScheduler> profileUpdateCheckSchedulerProvider, Provider<Config> configProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.profileLoadViewProvider = profileLoadViewProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.delegateProvider = delegateProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.profileUpdateViewProvider = profileUpdateViewProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.profileUpdateCheckSchedulerProvider = profileUpdateCheckSchedulerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that returns the same object the constructor would, typed as Factory so
     * callers see only get().
     */
    public static Factory<ForcedProfileUpdatePresenter> create(IdentityModule module, Provider<EventBus> eventBusProvider, Provider<ProfileLoadView> profileLoadViewProvider, Provider<IdentityManager> identityManagerProvider, Provider<Delegate> delegateProvider, Provider<AuthInterceptor2> authInterceptorProvider, Provider<ProfileUpdateView> profileUpdateViewProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ProfileUpdateCheckScheduler> profileUpdateCheckSchedulerProvider, Provider<Config> configProvider) {
        return new ForcedProfileUpdateFactory2(module, eventBusProvider, profileLoadViewProvider, identityManagerProvider, delegateProvider, authInterceptorProvider, profileUpdateViewProvider, analyticsTrackerProvider, profileUpdateCheckSchedulerProvider, configProvider);
    }

    @Override
    public ForcedProfileUpdatePresenter get() {
        // Arguments are evaluated left to right: event bus, load view, identity manager, delegate,
        // interceptor, update view, tracker, scheduler, then config. A provider that throws stops
        // the sequence, and the module method is not reached.
        ForcedProfileUpdatePresenter presenter = module.provideForcedProfileUpdatePresenter(eventBusProvider.get(), profileLoadViewProvider.get(), identityManagerProvider.get(), delegateProvider.get(), authInterceptorProvider.get(), profileUpdateViewProvider.get(), analyticsTrackerProvider.get(), profileUpdateCheckSchedulerProvider.get(), configProvider.get());
        // The module may not hand back null; if it does, this throws NullPointerException with
        // this message instead of returning.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
