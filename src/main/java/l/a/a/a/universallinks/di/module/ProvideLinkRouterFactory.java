/*
 * Supplies the LinkProcessor by handing the Config from its provider to
 * AppModule.provideLinkRouter. A null result is turned into a NullPointerException rather than
 * injected. Inside LinkHandlerComponent this factory is cached by DoubleCheck, so its get runs
 * once per component.
 */
package l.a.a.a.universallinks.di.module;

import app.deeplink.Config;
import app.deeplink.matcher.LinkProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkRouterFactory implements Factory<LinkProcessor> {
    private final AppModule module;

    private final Provider<Config> configProvider;

    public ProvideLinkRouterFactory(AppModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public LinkProcessor get() {
        return Preconditions.checkNotNull(module.provideLinkRouter(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkProcessor> create(AppModule module,
        Provider<Config> configProvider) {
        return new ProvideLinkRouterFactory(module, configProvider);
    }
}
