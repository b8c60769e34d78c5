/*
 * Wires the member card and member card QR code screens to their dependencies with Dagger
 * providers. Callers build it through Builder, which needs an ActivityModule and a parent
 * IdentityComponent. The constructor runs initialize once to fill the provider and injector
 * fields. Parent-owned objects (config, app settings, identity manager, analytics and identity
 * service) are reached through wrappers that ask the parent on each get(). The navigation
 * delegate, card helper and presenters come from module factories. Both activities are filled
 * through members injectors, and the card presenter is handed out by a getter.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.helper.MemberCardHelper;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di2.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.ActivityModule_ProvideMemberCardHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di2.MemberCardModule;
import no.dravanor.loyaltyapp.components.identity.di2.MemberCardProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.MemberCardQrCodeFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di2.NavigatorProviderFactory;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;
import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

/**
 * Its only state is the fields set in initialize. The navigation delegate, card helper, config and
 * app settings providers are shared by both activity injectors.
 */
public final class DaggerMemberCardComponent implements MemberCardComponent {
    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatProvider;

    private Provider<Config> configProvider;

    private Provider<NavigationDelegate> navigationDelegateProvider;

    private Provider<MemberCardHelper> memberCardHelperProvider;

    private Provider<AppSettings> appSettingsProvider;

    private MembersInjector<MemberCardActivity> memberCardActivityMembersInjector;

    private Provider<IdentityManager> identityManagerProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<IdentityService> identityServiceProvider;

    private Provider<MemberCardQrCodePresenter> memberCardQrCodePresenterProvider;

    private MembersInjector<MemberCardQrCodeActivity> memberCardQrCodeActivityMembersInjector;

    private Provider<MemberCardPresenter> memberCardPresenterProvider;


    /**
     * Private, so instances come only from Builder.build() after its checks pass.
     */
    private DaggerMemberCardComponent(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * Providers are assigned before any factory that takes them. For example, appCompatProvider
     * and configProvider come before navigationDelegateProvider, and the card helper and app
     * settings come before the card activity injector.
     */
    private void initialize(final Builder builder) {

        this.appCompatProvider = AppCompatActivityFactory
                .create(builder.activityModule);

        // Calls the parent's config() on every get() and throws NullPointerException with this
        // message if it returns null. The later wrappers follow the same pattern.
        this.configProvider = new Factory<Config>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public Config get() {
                return Preconditions
                        .checkNotNull(identityComponent.config(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.navigationDelegateProvider = NavigatorProviderFactory
                .create(builder.navigationModule, appCompatProvider, configProvider);

        // The card helper is built from the activity module and config. It is injected into both
        // activities.
        this.memberCardHelperProvider = ActivityModule_ProvideMemberCardHelperFactory
                .create(builder.activityModule, configProvider);

        this.appSettingsProvider = new Factory<AppSettings>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public AppSettings get() {
                return Preconditions
                        .checkNotNull(identityComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.memberCardActivityMembersInjector = MemberCardActivity_MembersInjector
                .create(navigationDelegateProvider, memberCardHelperProvider, appSettingsProvider, configProvider);

        this.identityManagerProvider = new Factory<IdentityManager>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityManager get() {
                return Preconditions
                        .checkNotNull(identityComponent.identityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions
                        .checkNotNull(identityComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.identityServiceProvider = new Factory<IdentityService>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityService get() {
                return Preconditions
                        .checkNotNull(identityComponent.identityService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This presenter is injected into the QR activity at the next step rather than exposed
        // through a getter, so it must be created first.
        this.memberCardQrCodePresenterProvider = MemberCardQrCodeFactory
                .create(builder.memberCardModule, identityManagerProvider, analyticsTrackerProvider, identityServiceProvider, configProvider);

        this.memberCardQrCodeActivityMembersInjector = MemberCardQrCodeActivity_MembersInjector
                .create(navigationDelegateProvider, memberCardHelperProvider, memberCardQrCodePresenterProvider, configProvider, appSettingsProvider);

        // Assigned last because nothing else in initialize uses it. Only getMemberCardPresenter()
        // reads it.
        this.memberCardPresenterProvider = MemberCardProviderFactory
                .create(builder.memberCardModule, identityManagerProvider, analyticsTrackerProvider);
    }


    /**
     * Runs get() on every call, so whether one presenter is reused depends on
     * MemberCardProviderFactory.
     */
    @Override
    public MemberCardPresenter getMemberCardPresenter() {
        return memberCardPresenterProvider.get();
    }


    @Override
    public void injectMemberCard(MemberCardActivity memberCardActivity) {
        memberCardActivityMembersInjector.injectMembers(memberCardActivity);
    }


    @Override
    public void injectMemberCardQrCode(MemberCardQrCodeActivity memberCardQrCodeActivity) {
        memberCardQrCodeActivityMembersInjector.injectMembers(memberCardQrCodeActivity);
    }


    /**
     * Only the ActivityModule and the parent component have setters. build() always creates
     * navigationModule and memberCardModule.
     */
    public static final class Builder {

        private ActivityModule activityModule;


        private NavigationModule navigationModule;


        private MemberCardModule memberCardModule;


        private IdentityComponent identityComponent;

        private Builder() {
        }


        /**
         * Stores the ActivityModule and rejects null at once with NullPointerException. Returns
         * this for chaining.
         */
        public Builder createMemberCardModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }


        public Builder createDependencies(IdentityComponent identityComponent) {
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }


        /**
         * Example: builder().createMemberCardModule(m).createDependencies(p).build() yields a
         * component with m, p, a new NavigationModule and a new MemberCardModule. A missing
         * ActivityModule or parent throws IllegalStateException naming that class.
         */
        public MemberCardComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (memberCardModule == null) {
                this.memberCardModule = new MemberCardModule();
            }
            if (identityComponent == null) {
                throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMemberCardComponent(this);
        }
    }

}
