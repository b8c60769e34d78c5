package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import m.x;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideDmpServiceFactory implements g.b.b<DmpService> {
    private final DmpModule module;
    private final i.a.a<TrackerConfig> configProvider;
    private final i.a.a<x> okHttpClientProvider;
    private final i.a.a<f.e.c.f_2> gsonProvider;

    public DmpModule_ProvideDmpServiceFactory(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider, i.a.a<x> okHttpClientProvider, i.a.a<f.e.c.f_2> gsonProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static g.b.b<DmpService> create(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider, i.a.a<x> okHttpClientProvider, i.a.a<f.e.c.f_2> gsonProvider) {
        return new DmpModule_ProvideDmpServiceFactory(dmpModule, configProvider, okHttpClientProvider, gsonProvider);
    }

    @Override
    public DmpService get() {
        DmpService provideDmpService = this.module.provideDmpService(this.configProvider.get(), this.okHttpClientProvider.get(), this.gsonProvider.get());
        g.b.d_2.b(provideDmpService, "Cannot return null from a non-@Nullable @Provides method");
        return (DmpService) provideDmpService;
    }
}
