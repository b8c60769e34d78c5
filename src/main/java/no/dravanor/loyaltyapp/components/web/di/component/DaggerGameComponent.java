/*
 * Builds a per-activity object graph on top of a CoreComponent and injects fields into the two
 * game screens. The Builder needs an ActivityHolder and a CoreComponent. initialize then creates
 * providers for the activity, the navigation delegate and three values forwarded from the core
 * component, and passes them to two members injectors. None of these providers is wrapped in
 * DoubleCheck, so the navigation module runs again on each get. Config, repository and settings
 * come back as whatever the core component hands out.
 */
package no.dravanor.loyaltyapp.components.web.di.component;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import app.common.AppSettings;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.game.view.GameActivity;
import no.dravanor.loyaltyapp.components.web.game.view.GameActivityMembersInjector;
import no.dravanor.loyaltyapp.components.web.game.view.GameChooseActivity;
import no.dravanor.loyaltyapp.components.web.game.view.GameChooseActivityMembersInjector;
import no.dravanor.loyaltyapp.components.web.di.module.ActivityFactory;
import no.dravanor.loyaltyapp.components.web.di.module.ActivityHolder;
import no.dravanor.loyaltyapp.components.web.di.module.NavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.web.di.module.NavigationModule;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;
import app.ui.util.navigation.NavigationDelegate;

public final class DaggerGameComponent implements GameComponent {
    private Provider<AppCompatActivity> activityProvider;
    private Provider<WebConfig> configProvider;
    private Provider<NavigationDelegate> navigationDelegateProvider;
    private Provider<GameRepository> serviceProvider;
    private MembersInjector<GameActivity> setContentViewProvider;
    private Provider<AppSettings> sessionStoreProvider;
    private MembersInjector<GameChooseActivity> setContentViewProvider2;

    public static final class Builder {
        private ActivityHolder activityHolder;
        private NavigationModule navigationModule;
        /**
         * Core graph that supplies config, game repository and settings.
         */
        private CoreComponent webComponent;

        private Builder() {
        }

        /**
         * Checks run in order. A missing ActivityHolder fails first. navigationModule has no
         * setter, so it is always null here and gets a fresh instance. A missing CoreComponent
         * fails last. Both non-throwing paths create the same component.
         */
        public GameComponent build() {
            if (this.activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            } else if (this.navigationModule == null) {
                this.navigationModule = new NavigationModule();
                if (this.webComponent != null) {
                    return new DaggerGameComponent(this);
                }
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            } else if (this.webComponent != null) {
                return new DaggerGameComponent(this);
            } else {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder activityHolder(ActivityHolder activityHolder) {
            Preconditions.checkNotNull(activityHolder);
            this.activityHolder = activityHolder;
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.webComponent = coreComponent;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerGameComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        // Returns the activity kept in the ActivityHolder on every get, failing if it is null.
        this.activityProvider = ActivityFactory.create(builder.activityHolder);
        // Forwards to the core component on each get and rejects a null result with a
        // NullPointerException carrying this message, so injection never receives a null config.
        this.configProvider = new Factory<WebConfig>() {
            private final CoreComponent coreComponent = builder.webComponent;

            @Override // javax.inject.Provider
            public WebConfig get() {
                WebConfig config = coreComponent.getConfig();
                Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
                return config;
            }
        };
        // Must come after the activity and config providers, whose fields would otherwise still be
        // null when handed to the factory.
        this.navigationDelegateProvider = NavigationDelegateFactory.create(builder.navigationModule, this.activityProvider, this.configProvider);
        this.serviceProvider = new Factory<GameRepository>() {
            private final CoreComponent coreComponent = builder.webComponent;

            @Override // javax.inject.Provider
            public GameRepository get() {
                GameRepository gameService = coreComponent.getGameService();
                Preconditions.checkNotNull(gameService, "Cannot return null from a non-@Nullable component method");
                return gameService;
            }
        };
        this.sessionStoreProvider = new Factory<AppSettings>() {
            private final CoreComponent coreComponent = builder.webComponent;

            @Override // javax.inject.Provider
            public AppSettings get() {
                AppSettings sessionStore = coreComponent.getSessionStore();
                Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method");
                return sessionStore;
            }
        };
        // Injectors are built last because they capture the four providers above. The choose
        // screen receives navigation, repository, config and settings; the game screen receives
        // only settings.
        this.setContentViewProvider2 = GameChooseActivityMembersInjector.create(this.navigationDelegateProvider, this.serviceProvider, this.configProvider, this.sessionStoreProvider);
        this.setContentViewProvider = GameActivityMembersInjector.create(this.sessionStoreProvider);
    }

    /**
     * Fills the choose screen's injected members. Each call runs the navigation module again
     * against the held activity.
     */
    @Override // no.dravanor.loyaltyapp.components.web.di.component.GameComponent
    public void injectChooseActivity(GameChooseActivity gameChooseActivity) {
        this.setContentViewProvider2.injectMembers(gameChooseActivity);
    }

    /**
     * Sets only the settings member of the game screen.
     */
    @Override // no.dravanor.loyaltyapp.components.web.di.component.GameComponent
    public void injectGameActivity(GameActivity gameActivity) {
        this.setContentViewProvider.injectMembers(gameActivity);
    }
}
