/*
 * Returns the EventBus from IdentityModule3.provideEventBus on every get(), with no inputs and no
 * caching in this class.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
    private final IdentityModule3 module;

    public EventBusFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<EventBus> create(IdentityModule3 module) {
        return new EventBusFactory(module);
    }

    @Override
    public EventBus get() {
        // Whether callers share one bus depends on what the module method returns; this factory
        // neither reuses nor wraps the result.
        EventBus eventBus = module.provideEventBus();
        Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
        return eventBus;
    }
}
