/*
 * Activity-level Dagger factory for the IntentHandler. It combines the activity stored in
 * ActivityModule with the config's intent handler factory, so the handler is bound to that
 * activity.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class IdentityFactory implements Factory<IntentHandler> {

    private final ActivityModule module;
    private final Provider<AppConfig> configProvider;

    public IdentityFactory(ActivityModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<IntentHandler> create(ActivityModule module, Provider<AppConfig> configProvider) {
        return new IdentityFactory(module, configProvider);
    }

    @Override
    public IntentHandler get() {
        // ActivityModule passes its own activity to createPresenter, so a factory built with one
        // ActivityModule always yields handlers for that one activity. A null result throws
        // NullPointerException with the fixed message.
        IntentHandler intentHandler = module.createIdentity(configProvider.get());
        Preconditions.checkNotNull(
                intentHandler,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return intentHandler;
    }
}
