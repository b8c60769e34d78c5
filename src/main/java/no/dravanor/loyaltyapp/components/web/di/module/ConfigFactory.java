/*
 * Supplies the web config by calling ApplicationModule.provideConfig, which reads it from the
 * Application.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.WebConfig;

public final class ConfigFactory implements Factory<WebConfig> {
    private final ApplicationModule module;

    public ConfigFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static Factory<WebConfig> create(ApplicationModule applicationModule) {
        return new ConfigFactory(applicationModule);
    }

    /**
     * Calls the module on every get and throws a NullPointerException with this message if the
     * config is null. Caching is left to the core component's DoubleCheck wrapper.
     */
    @Override // javax.inject.Provider
    public WebConfig get() {
        WebConfig provideConfig = this.module.provideConfig();
        Preconditions.checkNotNull(provideConfig, "Cannot return null from a non-@Nullable @Provides method");
        return provideConfig;
    }
}
