/*
 * Dagger factory that returns the config the module was constructed with; it needs no other
 * provider.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideConfigFactory implements dagger.internal.Factory<TrackerConfig> {
    private final DmpModule module;

    public DmpModule_ProvideConfigFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    public static dagger.internal.Factory<TrackerConfig> create(DmpModule dmpModule) {
        return new DmpModule_ProvideConfigFactory(dmpModule);
    }

    @Override
    public TrackerConfig get() {
        TrackerConfig provideConfig = this.module.provideConfig();
        // A null config stops resolution here with a NullPointerException carrying this message.
        dagger.internal.Preconditions.checkNotNull(provideConfig, "Cannot return null from a non-@Nullable @Provides method");
        return (TrackerConfig) provideConfig;
    }
}
