/*
 * Builds and holds the application-wide object graph. A Builder takes the required
 * ApplicationModule, and build creates the component. initialize then wires one provider per
 * object, each wrapped in DoubleCheck so the object is created on the first get and then reused.
 * Later providers take earlier ones as inputs, so the token provider reuses the cached context,
 * and the game repository reuses the cached GameApi and token provider. Each accessor returns its
 * provider's cached instance.
 */
package no.dravanor.loyaltyapp.components.web.di.component;

import android.content.Context;

import javax.inject.Provider;

import app.common.AppSettings;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.game.api.GameApi;
import no.dravanor.loyaltyapp.components.web.di.module.ApplicationModule;
import no.dravanor.loyaltyapp.components.web.di.module.AuthenticatorFactory;
import no.dravanor.loyaltyapp.components.web.di.module.ConfigFactory;
import no.dravanor.loyaltyapp.components.web.di.module.ContextFactory;
import no.dravanor.loyaltyapp.components.web.di.module.GameApiFactory;
import no.dravanor.loyaltyapp.components.web.di.module.GameServiceFactory;
import no.dravanor.loyaltyapp.components.web.di.module.NetworkModule;
import no.dravanor.loyaltyapp.components.web.di.module.SessionStoreFactory;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;

public final class DaggerCoreComponent implements CoreComponent {
    /**
     * Memoizing providers, assigned once in initialize during construction, before any accessor
     * can be called.
     */
    private Provider<Context> context;
    private Provider<WebConfig> config;
    private Provider<AccessTokenProvider> getAuthenticator;
    private Provider<GameApi> getGameApiProvider;
    private Provider<GameRepository> getGameServiceProvider;
    private Provider<AppSettings> getSessionStoreProvider;

    public static final class Builder {
        private ApplicationModule applicationModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when applicationModule was never set. networkModule has
         * no setter, so a new NetworkModule is always created here.
         */
        public CoreComponent build() {
            if (this.applicationModule != null) {
                if (this.networkModule == null) {
                    this.networkModule = new NetworkModule();
                }
                return new DaggerCoreComponent(this);
            }
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Rejects null at once, so build's null check only catches a module that was never
            // passed.
            Preconditions.checkNotNull(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerCoreComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters because each factory receives provider fields assigned above it. Context comes
     * before the authenticator, config before the GameApi, and both GameApi and authenticator
     * before the repository. Swapping these lines would pass still-null providers.
     */
    private void initialize(Builder builder) {
        this.context = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
        this.config = DoubleCheck.provider(ConfigFactory.create(builder.applicationModule));
        this.getAuthenticator = DoubleCheck.provider(AuthenticatorFactory.create(builder.applicationModule, this.context));
        // Base URL and client are read from the config once, on the first get. The header values
        // are read again for each request.
        this.getGameApiProvider = DoubleCheck.provider(GameApiFactory.create(builder.networkModule, this.config));
        this.getGameServiceProvider = DoubleCheck.provider(GameServiceFactory.create(builder.networkModule, this.getGameApiProvider, this.getAuthenticator));
        this.getSessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(builder.applicationModule));
    }

    @Override // no.dravanor.loyaltyapp.components.web.di.component.CoreComponent
    public AppSettings getSessionStore() {
        return this.getSessionStoreProvider.get();
    }

    @Override // no.dravanor.loyaltyapp.components.web.di.component.CoreComponent
    public Context getContext() {
        return this.context.get();
    }

    @Override // no.dravanor.loyaltyapp.components.web.di.component.CoreComponent
    public WebConfig getConfig() {
        return this.config.get();
    }

    @Override // no.dravanor.loyaltyapp.components.web.di.component.CoreComponent
    public GameRepository getGameService() {
        return this.getGameServiceProvider.get();
    }

    @Override // no.dravanor.loyaltyapp.components.web.di.component.CoreComponent
    public AccessTokenProvider getAuthenticator() {
        return this.getAuthenticator.get();
    }
}
