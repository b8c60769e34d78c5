/*
 * Wires the dependencies of the rewards screens. A Builder collects an ActivityHolder and a
 * RewardsDependencies, and build() creates the component, whose initialize step assigns every
 * provider and members-injector once, each after the providers it is given. Objects taken from
 * RewardsDependencies are wrapped in Factory objects that call the matching accessor on every
 * get() and reject a null result. The other providers and injectors are composed from these
 * through static create calls. Each inject overload hands an activity or fragment to its prepared
 * injector, and each getter returns the current value of one of the wrapping providers.
 */
package no.dravanor.loyaltyapp.components.rewards.di2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker3;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivityMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusPresenter;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusViewModel_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.di3.MainNavigationModule;
import no.dravanor.loyaltyapp.components.rewards.di3.NavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPresenter;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsDataFactory;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPagingPresenter;
import no.dravanor.loyaltyapp.components.rewards.fragments.StatusPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.achievements.AchievementsPresenter;
import no.dravanor.loyaltyapp.components.rewards.achievements.AchievementsPresenter_Factory;
import no.dravanor.loyaltyapp.components.rewards.achievements.RewardsOverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.achievements.AchievementsPresenter_MembersInjector;
import no.dravanor.loyaltyapp.components.rewards.activities.ActivitiesPresenter;
import no.dravanor.loyaltyapp.components.rewards.activities.ActivitiesPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragment;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragmentInjector;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferencesFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferencesFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferencesFactory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivityInjector;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardPresenter;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.InstantPurchasePresenter;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchasePresenter_Factory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardPurchasePresenter_Factory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchasePresenter;

/**
 * Every field below is assigned exactly once, inside initialize, before the constructor returns;
 * the inject methods and getters read them without further checks.
 */
public final class RewardsComponentImpl implements RewardsComponent2 {
    private MembersInjector<RewardsShopFragment> rewardsShopFragmentMembersInjector;
    private Provider<PurchaseRewardInteractor> purchaseRewardInteractorProvider;
    private Provider<RewardToPurchasePresenter> rewardToPurchasePresenterProvider;
    private MembersInjector<RewardToPurchaseActivity> rewardToPurchaseActivityMembersInjector;
    private Provider<UseRewardInteractor> useRewardInteractorProvider;
    private Provider<InstantPurchasePresenter> instantPurchasePresenterProvider;
    private MembersInjector<RewardToInstantPurchaseActivity> rewardToInstantPurchaseActivityMembersInjector;
    private Provider<PurchasedRewardPresenter> purchasedRewardPresenterProvider;
    private MembersInjector<PurchasedRewardActivity> purchasedRewardActivityMembersInjector;
    private Provider<RewardsStatusPresenter> rewardsStatusPresenterProvider;
    private MembersInjector<RewardsStatusActivity> rewardsStatusActivityMembersInjector;
    /**
     * Built from the ActivityHolder and given to the navigation delegate factory.
     */
    private Provider<AppCompatActivity> activityProvider;
    private Provider<RewardsConfig> rewardsConfigProvider;
    private Provider<NavigationDelegate> navigationDelegateProvider;
    private Provider<RewardsApiManager> rewardsApiManagerProvider;
    /**
     * Holds a CallbackHost read from RewardsDependencies.sessionManager(); it is passed, together
     * with rewardsApiManagerProvider, to all six interactor factories.
     */
    private Provider<CallbackHost> sessionManagerProvider;
    private Provider<GetAllDataInteractor> getAllDataInteractorProvider;
    private Provider<JoinProgramInteractor> joinProgramInteractorProvider;
    private Provider<LeaveProgramInteractor> leaveProgramInteractorProvider;
    /**
     * Holds a Task read from RewardsDependencies.identityManager(); the purchase,
     * instant-purchase, purchased-reward, status and RewardsDataFactory presenters take it.
     */
    private Provider<Task> identityManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<LevelPreferences> levelPreferencesProvider;
    /**
     * Read from RewardsDependencies.rewardsState() and shared by most presenters and by the
     * purchase interactor.
     */
    private Provider<RewardsState> rewardsStateProvider;
    private Provider<GetStatusInteractor> getStatusInteractorProvider;
    private Provider<MaximumPointsPreferences> maximumPointsPreferencesProvider;
    private Provider<AnalyticsTracker3> analyticsTrackerProvider;
    /**
     * Presenter type from the fragments package, built by RewardsDataFactory and consumed only by
     * the RewardsActivity injector.
     */
    private Provider<RewardsPresenter> rewardsPresenterProvider;
    private Provider<AppSettings> appSettingsProvider;
    private MembersInjector<RewardsActivity> rewardsActivityMembersInjector;
    private Provider<OnboardingPreferences> onboardingPreferencesProvider;
    private Provider<AchievementsPresenter> achievementsPresenterProvider;
    private MembersInjector<RewardsOverviewFragment> rewardsOverviewFragmentMembersInjector;
    private Provider<ActivitiesPresenter> activitiesPresenterProvider;
    /**
     * A RewardsPagingPresenter built by StatusPresenterFactory from the status interactor and
     * rewards state, used by the RewardsActivitiesFragment injector.
     */
    private Provider<RewardsPagingPresenter> statusPresenterProvider;
    private MembersInjector<RewardsActivitiesFragment> rewardsActivitiesFragmentMembersInjector;
    private Provider<DelayedEmitter> delayedEmitterProvider;
    /**
     * Fully qualified because the fragments-package RewardsPresenter is already imported under the
     * simple name; this one is the shop presenter.
     */
    private Provider<no.dravanor.loyaltyapp.components.rewards.shop.RewardsPresenter> shopPresenterProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already checked that
     * activityHolder and rewardsDependencies are set.
     */
    private RewardsComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Builder's constructor is private, so this is the single entry point; each call returns a
     * new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Objects from RewardsDependencies are exposed through factories that reject null results.
    private void initialize(final Builder builder) {
        // Assigned first because navigationDelegateProvider, a few lines down, takes it; a
        // provider field passed to a create call is read at that moment, so assigning it later
        // would pass null.
        activityProvider = ActivityFactory.create(builder.activityHolder);
        // Each get() calls rewardsDependencies.rewardsConfig() again, with no caching at this
        // level, and a null result raises NullPointerException with the given message instead of
        // reaching a consumer.
        rewardsConfigProvider = new Factory<RewardsConfig>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public RewardsConfig get() {
                RewardsConfig rewardsConfig = rewardsDependencies.rewardsConfig();
                Preconditions.checkNotNull(rewardsConfig, "Cannot return null from a non-@Nullable component method");
                return rewardsConfig;
            }
        };
        // mainNavigationModule is never null here because build() creates one when it is unset;
        // the activity and config providers are both already assigned above.
        navigationDelegateProvider = NavigationDelegateFactory.create(builder.mainNavigationModule, activityProvider,
                rewardsConfigProvider);
        rewardsApiManagerProvider = new Factory<RewardsApiManager>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public RewardsApiManager get() {
                RewardsApiManager manager = rewardsDependencies.rewardsApiManager();
                Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
                return manager;
            }
        };
        sessionManagerProvider = new Factory<CallbackHost>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public CallbackHost get() {
                CallbackHost sessionManager = rewardsDependencies.sessionManager();
                Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
                return sessionManager;
            }
        };
        // The get-all-data, join and leave interactors are built from the same two providers;
        // getAllDataInteractorProvider must exist before purchaseRewardInteractorProvider, which
        // takes it.
        getAllDataInteractorProvider = GetAllDataInteractor_Factory.create(rewardsApiManagerProvider, sessionManagerProvider);
        joinProgramInteractorProvider = JoinProgramInteractor_Factory.create(rewardsApiManagerProvider, sessionManagerProvider);
        leaveProgramInteractorProvider = LeaveProgramInteractor_Factory.create(rewardsApiManagerProvider, sessionManagerProvider);
        identityManagerProvider = new Factory<Task>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public Task get() {
                Task identityManager = rewardsDependencies.identityManager();
                Preconditions.checkNotNull(identityManager, "Cannot return null from a non-@Nullable component method");
                return identityManager;
            }
        };
        contextProvider = new Factory<Context>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public Context get() {
                Context context = rewardsDependencies.context();
                Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
                return context;
            }
        };
        // MembersInjectors.noOp() performs no field injection, so the preference objects receive
        // only what their factory constructs them from, here the Context.
        levelPreferencesProvider = LevelPreferencesFactory.create(MembersInjectors.noOp(), contextProvider);
        rewardsStateProvider = new Factory<RewardsState>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public RewardsState get() {
                RewardsState rewardsState = rewardsDependencies.rewardsState();
                Preconditions.checkNotNull(rewardsState, "Cannot return null from a non-@Nullable component method");
                return rewardsState;
            }
        };
        getStatusInteractorProvider = GetStatusInteractor_Factory.create(rewardsApiManagerProvider, sessionManagerProvider);
        maximumPointsPreferencesProvider = MaximumPointsPreferencesFactory.create(MembersInjectors.noOp(), contextProvider);
        analyticsTrackerProvider = new Factory<AnalyticsTracker3>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public AnalyticsTracker3 get() {
                AnalyticsTracker3 tracker = rewardsDependencies.analyticsTracker();
                Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
                return tracker;
            }
        };
        onboardingPreferencesProvider = OnboardingPreferencesFactory.create(MembersInjectors.noOp(), contextProvider);
        // Takes ten providers, all assigned above; moving this call earlier would hand null for
        // any provider not yet created.
        rewardsPresenterProvider = RewardsDataFactory.create(getAllDataInteractorProvider,
                joinProgramInteractorProvider, leaveProgramInteractorProvider, identityManagerProvider,
                maximumPointsPreferencesProvider, rewardsStateProvider, getStatusInteractorProvider,
                onboardingPreferencesProvider, analyticsTrackerProvider, rewardsConfigProvider);
        appSettingsProvider = new Factory<AppSettings>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public AppSettings get() {
                AppSettings appSettings = rewardsDependencies.appSettings();
                Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
                return appSettings;
            }
        };
        // RewardsActivity receives navigation, the fragments-package presenter and AppSettings;
        // appSettingsProvider was assigned just above, which this call needs.
        rewardsActivityMembersInjector = RewardsActivityMembersInjector.create(navigationDelegateProvider,
                rewardsPresenterProvider, appSettingsProvider);
        achievementsPresenterProvider = AchievementsPresenter_Factory.create(rewardsStateProvider,
                onboardingPreferencesProvider, maximumPointsPreferencesProvider, levelPreferencesProvider,
                analyticsTrackerProvider, rewardsConfigProvider);
        // The injector used for RewardsOverviewFragment comes from
        // AchievementsPresenter_MembersInjector and is given the achievements presenter and the
        // config.
        rewardsOverviewFragmentMembersInjector = AchievementsPresenter_MembersInjector.create(achievementsPresenterProvider,
                rewardsConfigProvider);
        activitiesPresenterProvider = ActivitiesPresenterFactory.create(rewardsStateProvider, analyticsTrackerProvider);
        statusPresenterProvider = StatusPresenterFactory.create(getStatusInteractorProvider, rewardsStateProvider);
        // RewardsActivitiesFragment gets two presenters, the activities presenter and the paging
        // presenter, both created on the previous two lines.
        rewardsActivitiesFragmentMembersInjector = RewardsActivitiesFragmentInjector.create(activitiesPresenterProvider,
                statusPresenterProvider);
        delayedEmitterProvider = new Factory<DelayedEmitter>() {
            private final RewardsDependencies rewardsDependencies = builder.rewardsDependencies;

            @Override
            public DelayedEmitter get() {
                DelayedEmitter delayedEmitter = rewardsDependencies.delayedEmitter();
                Preconditions.checkNotNull(delayedEmitter, "Cannot return null from a non-@Nullable component method");
                return delayedEmitter;
            }
        };
        // The shop presenter needs delayedEmitterProvider, so it follows that wrapper's
        // assignment.
        shopPresenterProvider = RewardsPresenterFactory.create(rewardsStateProvider, delayedEmitterProvider,
                analyticsTrackerProvider);
        rewardsShopFragmentMembersInjector = RewardsShopFragmentMembersInjector.create(shopPresenterProvider,
                rewardsConfigProvider);
        // Besides the API manager and session providers, this interactor takes the get-all-data
        // interactor and the rewards state.
        purchaseRewardInteractorProvider = PurchaseRewardInteractor_Factory.create(rewardsApiManagerProvider,
                sessionManagerProvider, getAllDataInteractorProvider, rewardsStateProvider);
        rewardToPurchasePresenterProvider = RewardPurchasePresenter_Factory.create(purchaseRewardInteractorProvider,
                identityManagerProvider, analyticsTrackerProvider, rewardsConfigProvider);
        // appSettingsProvider::get is a bound method reference: appSettingsProvider is
        // dereferenced when this line runs, so it must already be assigned (it is), and each later
        // call on the resulting object calls appSettingsProvider.get() then.
        rewardToPurchaseActivityMembersInjector = RewardToPurchaseActivity_MembersInjector.create(navigationDelegateProvider,
                rewardsConfigProvider, rewardToPurchasePresenterProvider, appSettingsProvider::get);
        // Built here because both the instant-purchase and the purchased-reward presenters below
        // take it.
        useRewardInteractorProvider = UseRewardInteractor_Factory.create(rewardsApiManagerProvider, sessionManagerProvider);
        // Seven providers are combined; purchaseRewardInteractorProvider,
        // useRewardInteractorProvider and delayedEmitterProvider must all be assigned earlier.
        instantPurchasePresenterProvider = RewardToInstantPurchasePresenter_Factory.create(purchaseRewardInteractorProvider,
                identityManagerProvider, analyticsTrackerProvider, rewardsConfigProvider, rewardsStateProvider,
                useRewardInteractorProvider, delayedEmitterProvider);
        rewardToInstantPurchaseActivityMembersInjector = RewardToInstantPurchaseActivity_MembersInjector.create(
                navigationDelegateProvider, rewardsConfigProvider, instantPurchasePresenterProvider, appSettingsProvider);
        purchasedRewardPresenterProvider = PurchasedRewardPresenterFactory.create(identityManagerProvider,
                rewardsStateProvider, useRewardInteractorProvider, delayedEmitterProvider, analyticsTrackerProvider);
        purchasedRewardActivityMembersInjector = PurchasedRewardActivityInjector.create(navigationDelegateProvider,
                purchasedRewardPresenterProvider, appSettingsProvider);
        // RewardsStatusPresenter is built by RewardsStatusViewModel_Factory from seven providers,
        // including the leave-program interactor.
        rewardsStatusPresenterProvider = RewardsStatusViewModel_Factory.create(getStatusInteractorProvider,
                identityManagerProvider, maximumPointsPreferencesProvider, leaveProgramInteractorProvider, rewardsStateProvider,
                onboardingPreferencesProvider, analyticsTrackerProvider);
        // Assigned last; the status activity receives its presenter and AppSettings.
        rewardsStatusActivityMembersInjector = RewardsStatusActivityMembersInjector.create(rewardsStatusPresenterProvider,
                appSettingsProvider);
    }

    /**
     * Each inject overload delegates to the injector prepared once in initialize, so repeated
     * calls reuse the same injector and draw values from the same providers.
     */
    @Override
    public void inject(PurchasedRewardActivity activity) {
        purchasedRewardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RewardToPurchaseActivity activity) {
        rewardToPurchaseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RewardsShopFragment fragment) {
        rewardsShopFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RewardsStatusActivity activity) {
        rewardsStatusActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RewardsActivitiesFragment fragment) {
        // The fragment receives the activities presenter and the paging presenter through the
        // injector built in initialize.
        rewardsActivitiesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RewardsActivity activity) {
        rewardsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RewardsOverviewFragment fragment) {
        // The overview fragment is filled by the injector taken from
        // AchievementsPresenter_MembersInjector.
        rewardsOverviewFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RewardToInstantPurchaseActivity activity) {
        rewardToInstantPurchaseActivityMembersInjector.injectMembers(activity);
    }


    /**
     * Goes through contextProvider, so each call asks RewardsDependencies.context() again and
     * throws NullPointerException if it returns null.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Returns AppSettings from RewardsDependencies.appSettings(), re-read and null-checked on
     * every call.
     */
    @Override
    public AppSettings getTracker() {
        return appSettingsProvider.get();
    }

    @Override
    public RewardsConfig getRewardsConfig() {
        return rewardsConfigProvider.get();
    }

    /**
     * Returns the CallbackHost held by sessionManagerProvider, read from
     * RewardsDependencies.sessionManager().
     */
    @Override
    public CallbackHost getRefreshTokenDelegate() {
        return sessionManagerProvider.get();
    }

    /**
     * Returns the AnalyticsTracker3 from RewardsDependencies.analyticsTracker(), null-checked per
     * call.
     */
    @Override
    public AnalyticsTracker3 getHttpClient() {
        return analyticsTrackerProvider.get();
    }

    /**
     * Returns the RewardsState that presenters share, read afresh from
     * RewardsDependencies.rewardsState().
     */
    @Override
    public RewardsState getRewardsRepository() {
        return rewardsStateProvider.get();
    }

    /**
     * Returns the Task read from RewardsDependencies.identityManager().
     */
    @Override
    public Task getIdentityStore() {
        return identityManagerProvider.get();
    }

    /**
     * Returns the DelayedEmitter from RewardsDependencies.delayedEmitter(), the same source the
     * shop and purchase presenters use.
     */
    @Override
    public DelayedEmitter getRewardsLocalDataSource() {
        return delayedEmitterProvider.get();
    }

    @Override
    public RewardsApiManager getRewardsApiManager() {
        return rewardsApiManagerProvider.get();
    }

    /** Builds a screen's component on the application's rewards component and the screen's activity. */
    public abstract static class RewardsComponentBuilder {
        /**
         * Implemented by Builder, which rejects null at once; the final aliases below all route
         * through this or rewardsDependencies.
         */
        public abstract Builder activityHolder(ActivityHolder activityHolder);

        public abstract Builder rewardsDependencies(RewardsDependencies rewardsDependencies);

        public abstract RewardsComponent2 build();

        /**
         * Converts the parent RewardsComponent into dependencies with RewardsDependencies.of and
         * stores them through rewardsDependencies, so a later call replaces an earlier one.
         */
        public final Builder setActivityModule(RewardsComponent parentComponent) {
            return rewardsDependencies(RewardsDependencies.of(parentComponent));
        }

        /**
         * Same effect as setActivityModule; both end in rewardsDependencies.
         */
        public final Builder parentComponent(RewardsComponent parentComponent) {
            return setActivityModule(parentComponent);
        }

        /**
         * Sets the activity holder, exactly like activityModule and activityHolder.
         */
        public final Builder setRewardsModule(ActivityHolder activityHolder) {
            return activityHolder(activityHolder);
        }

        public final Builder activityModule(ActivityHolder activityHolder) {
            return activityHolder(activityHolder);
        }
    }

    /**
     * Collects the builder inputs and checks them; build() may be called more than once, each time
     * creating a separate component from the same inputs.
     */
    public static final class Builder extends RewardsComponentBuilder {
        private ActivityHolder activityHolder;
        /**
         * No setter assigns this field, so build() fills it with a new MainNavigationModule on the
         * first call and later builds reuse that instance.
         */
        private MainNavigationModule mainNavigationModule;
        private RewardsDependencies rewardsDependencies;

        private Builder() {}

        /**
         * A null argument throws NullPointerException immediately, so the null check in build()
         * only catches a holder that was never set; calling again overwrites the stored holder.
         */
        public Builder activityHolder(ActivityHolder activityHolder) {
            Preconditions.checkNotNull(activityHolder);
            this.activityHolder = activityHolder;
            return this;
        }

        /**
         * Like activityHolder, rejects null at once and keeps only the last value given.
         */
        public Builder rewardsDependencies(RewardsDependencies rewardsDependencies) {
            Preconditions.checkNotNull(rewardsDependencies);
            this.rewardsDependencies = rewardsDependencies;
            return this;
        }

        /**
         * Checks run in order: holder, default navigation module, dependencies; for example
         * builder().rewardsDependencies(d).build() throws IllegalStateException naming
         * ActivityHolder before the dependencies are examined.
         */
        public RewardsComponent2 build() {
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (mainNavigationModule == null) {
                mainNavigationModule = new MainNavigationModule();
            }
            if (rewardsDependencies == null) {
                throw new IllegalStateException(RewardsDependencies.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself, and initialize reads its three fields; building twice
            // from one Builder shares the holder, dependencies and navigation module between the
            // two components.
            return new RewardsComponentImpl(this);
        }
    }
}
