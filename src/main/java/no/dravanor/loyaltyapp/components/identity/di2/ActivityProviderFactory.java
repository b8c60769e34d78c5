/*
 * Dagger factory that produces a FormFactory by calling IdentityModule4.createPickerWizard with
 * the Activity and the Config taken from its two providers.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFactory;

public final class ActivityProviderFactory implements Factory<FormFactory> {
    private final IdentityModule4 module;

    private final Provider<Activity> activityProvider;

    private final Provider<Config> loginStateProvider;

    public ActivityProviderFactory(IdentityModule4 module, Provider<Activity> activityProvider, Provider<Config> loginStateProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.loginStateProvider = loginStateProvider;
    }

    public static Factory<FormFactory> create(IdentityModule4 module, Provider<Activity> activityProvider, Provider<Config> loginStateProvider) {
        return new ActivityProviderFactory(module, activityProvider, loginStateProvider);
    }

    @Override
    public FormFactory get() {
         // Both providers are read on every get() call, so whether the Activity and Config are
         // fresh or shared depends on how those providers are bound.
         FormFactory provideWizard = module.createPickerWizard(activityProvider.get(), loginStateProvider.get());
         // A null result from the module throws NullPointerException with this message instead of
         // reaching the caller.
         Preconditions.checkNotNull(provideWizard, "Cannot return null from a non-@Nullable @Provides method");
         return (FormFactory)provideWizard;

    }
}
