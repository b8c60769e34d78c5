/*
 * Supplies AppSettings by delegating to IdentityModule3.provideCoreComponent, which takes no
 * inputs, so the module instance held here is the only state.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common.AppSettings;

public final class AppSettingsFactory implements Factory<AppSettings> {
    private final IdentityModule3 module;

    public AppSettingsFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<AppSettings> create(IdentityModule3 module) {
        return new AppSettingsFactory(module);
    }

    @Override
    public AppSettings get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so callers of get never receive null.
        return Preconditions.checkNotNull(this.module.provideCoreComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
