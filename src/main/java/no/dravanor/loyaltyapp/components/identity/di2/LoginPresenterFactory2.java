/*
 * Dagger factory that builds the LoginAuthenticator by calling IdentityModule3.provideLoginBridge.
 * It passes an IdentityService, an EventBus and an ErrorParser, each read from its provider on
 * every get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory2 implements Factory<LoginAuthenticator> {
    private final IdentityModule3 module;

    /**
     * Source of the IdentityService, passed first to provideLoginBridge.
     */
    private final Provider<IdentityService> apiProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Source of the ErrorParser, passed third to provideLoginBridge.
     */
    private final Provider<ErrorParser> credentialsProvider;

    public LoginPresenterFactory2(IdentityModule3 module, Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> credentialsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static Factory<LoginAuthenticator> create(IdentityModule3 module, Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> credentialsProvider) {
        return new LoginPresenterFactory2(module, apiProvider, eventBusProvider, credentialsProvider);
    }

    @Override
    public LoginAuthenticator get() {
         LoginAuthenticator provideLoginBridge = module.provideLoginBridge(apiProvider.get(), eventBusProvider.get(), credentialsProvider.get());
         // A null authenticator from the module throws NullPointerException with this message
         // rather than being returned.
         Preconditions.checkNotNull(provideLoginBridge, "Cannot return null from a non-@Nullable @Provides method");
         return (LoginAuthenticator)provideLoginBridge;

    }
}
