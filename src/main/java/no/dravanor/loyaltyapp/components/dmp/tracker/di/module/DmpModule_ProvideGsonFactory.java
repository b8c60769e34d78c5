package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

public final class DmpModule_ProvideGsonFactory implements g.b.b<f.e.c.f_2> {
    private final DmpModule module;

    public DmpModule_ProvideGsonFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    public static g.b.b<f.e.c.f_2> create(DmpModule dmpModule) {
        return new DmpModule_ProvideGsonFactory(dmpModule);
    }

    @Override
    public f.e.c.f_2 get() {
        f.e.c.f_2 provideGson = this.module.provideGson();
        g.b.d_2.b(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return (f.e.c.f_2) provideGson;
    }
}
