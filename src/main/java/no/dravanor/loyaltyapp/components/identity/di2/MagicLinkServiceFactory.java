/*
 * Supplies a MagicLinkPagerPresenter by resolving an EventBus and a Config and passing them to
 * ActivityModule2.provideMagicLinkPagerPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerPresenter;

public final class MagicLinkServiceFactory implements Factory<MagicLinkPagerPresenter> {
    private final ActivityModule2 module;
    private final Provider<Config> configProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * This takes the EventBus before the Config, the reverse of the field declarations. create and
     * get follow the same order.
     */
    public MagicLinkServiceFactory(ActivityModule2 module, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
    }

    public static Factory<MagicLinkPagerPresenter> create(ActivityModule2 module, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        return new MagicLinkServiceFactory(module, eventBusProvider, configProvider);
    }

    @Override
    public MagicLinkPagerPresenter get() {
        // Both dependencies are fetched on every call. A null return from the module triggers a
        // NullPointerException with the message.
        return Preconditions.checkNotNull(this.module.provideMagicLinkPagerPresenter(this.eventBusProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
