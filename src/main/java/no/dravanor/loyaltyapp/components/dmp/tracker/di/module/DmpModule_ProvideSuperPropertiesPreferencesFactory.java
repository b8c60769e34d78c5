package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class DmpModule_ProvideSuperPropertiesPreferencesFactory implements g.b.b<SharedPreferences> {
    private final DmpModule module;
    private final i.a.a<Context> contextProvider;

    public DmpModule_ProvideSuperPropertiesPreferencesFactory(DmpModule dmpModule, i.a.a<Context> contextProvider) {
        this.module = dmpModule;
        this.contextProvider = contextProvider;
    }

    public static g.b.b<SharedPreferences> create(DmpModule dmpModule, i.a.a<Context> contextProvider) {
        return new DmpModule_ProvideSuperPropertiesPreferencesFactory(dmpModule, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        SharedPreferences provideSuperPropertiesPreferences = this.module.provideSuperPropertiesPreferences(this.contextProvider.get());
        g.b.d_2.b(provideSuperPropertiesPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return (SharedPreferences) provideSuperPropertiesPreferences;
    }
}
