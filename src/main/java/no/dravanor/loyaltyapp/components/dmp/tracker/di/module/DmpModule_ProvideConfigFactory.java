package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideConfigFactory implements g.b.b<TrackerConfig> {
    private final DmpModule module;

    public DmpModule_ProvideConfigFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    public static g.b.b<TrackerConfig> create(DmpModule dmpModule) {
        return new DmpModule_ProvideConfigFactory(dmpModule);
    }

    @Override
    public TrackerConfig get() {
        TrackerConfig provideConfig = this.module.provideConfig();
        g.b.d_2.b(provideConfig, "Cannot return null from a non-@Nullable @Provides method");
        return (TrackerConfig) provideConfig;
    }
}
