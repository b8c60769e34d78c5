/*
 * Dagger Factory that supplies MemberCardHelper from the activity held by ActivityModule and the
 * Config from its provider.
 */
package no.dravanor.loyaltyapp.components.identity.injection.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.helper.MemberCardHelper;

public final class ActivityModule_ProvideMemberCardHelperFactory implements Factory<MemberCardHelper> {
    private final ActivityModule module;

    private final Provider<Config> configProvider;

    public ActivityModule_ProvideMemberCardHelperFactory(ActivityModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public MemberCardHelper get() {
        // Builds a new helper on every get call and reads Config from the provider at that moment;
        // nothing is cached here.
        return new MemberCardHelper(module.getAppCompatActivity(), configProvider.get());
    }

    /**
     * Static entry point that only wraps the module and the provider.
     */
    public static Factory<MemberCardHelper> create(ActivityModule module, Provider<Config> configProvider) {
        return new ActivityModule_ProvideMemberCardHelperFactory(module, configProvider);
    }
}
