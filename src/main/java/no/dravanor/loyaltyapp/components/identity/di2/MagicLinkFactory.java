/*
 * Builds a MagicLinkLoginPresenter from a LoginFlow, a Config, a MagicLinkStorage and an EventBus,
 * all obtained from providers and forwarded to ActivityModule2.provideMagicLinkLoginPresenter. The
 * module and the four providers are fixed at construction. Each get call resolves the providers
 * again, so the factory holds no presenter between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;

public final class MagicLinkFactory implements Factory<MagicLinkLoginPresenter> {
    private final Provider<LoginFlow> loginFlowProvider;
    private final ActivityModule2 module;
    private final Provider<Config> configProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MagicLinkStorage> magicLinkStorageProvider;

    /**
     * The order is module, login flow, config, storage, event bus. It differs from the field
     * declarations but matches create and the argument order used in get, so all three must change
     * together.
     */
    public MagicLinkFactory(ActivityModule2 module, Provider<LoginFlow> loginFlowProvider, Provider<Config> configProvider, Provider<MagicLinkStorage> magicLinkStorageProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.loginFlowProvider = loginFlowProvider;
        this.configProvider = configProvider;
        this.magicLinkStorageProvider = magicLinkStorageProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<MagicLinkLoginPresenter> create(ActivityModule2 module, Provider<LoginFlow> loginFlowProvider, Provider<Config> configProvider, Provider<MagicLinkStorage> magicLinkStorageProvider, Provider<EventBus> eventBusProvider) {
        return new MagicLinkFactory(module, loginFlowProvider, configProvider, magicLinkStorageProvider, eventBusProvider);
    }

    @Override
    public MagicLinkLoginPresenter get() {
        // The providers are read in order: login flow, config, storage, then event bus. If any
        // provider or the module throws, the exception passes straight out of get. A null
        // presenter becomes a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideMagicLinkLoginPresenter(this.loginFlowProvider.get(), this.configProvider.get(), this.magicLinkStorageProvider.get(), this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
