package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;

public final class DmpModule_ProvideAuthInterceptorFactory implements g.b.b<AuthInterceptor> {
    private final DmpModule module;
    private final i.a.a<TrackerConfig> configProvider;

    public DmpModule_ProvideAuthInterceptorFactory(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
    }

    public static g.b.b<AuthInterceptor> create(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider) {
        return new DmpModule_ProvideAuthInterceptorFactory(dmpModule, configProvider);
    }

    @Override
    public AuthInterceptor get() {
        AuthInterceptor provideAuthInterceptor = this.module.provideAuthInterceptor(this.configProvider.get());
        g.b.d_2.b(provideAuthInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return (AuthInterceptor) provideAuthInterceptor;
    }
}
