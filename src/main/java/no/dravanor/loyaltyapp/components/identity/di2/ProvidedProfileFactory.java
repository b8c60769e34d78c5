/*
 * Produces the ProfileTask by giving the Config from configProvider to
 * IdentityModule.provideProfileTask. The result is one of the inputs InterestsPresenterFactory
 * passes to its module.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;

public final class ProvidedProfileFactory implements Factory<ProfileTask> {
    private final IdentityModule module;
    private final Provider<Config> configProvider;

    public ProvidedProfileFactory(IdentityModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<ProfileTask> create(IdentityModule module, Provider<Config> configProvider) {
        return new ProvidedProfileFactory(module, configProvider);
    }

    @Override
    public ProfileTask get() {
        // The Config is looked up on every call and not stored. A null task from the module is
        // rejected with a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(this.module.provideProfileTask(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
