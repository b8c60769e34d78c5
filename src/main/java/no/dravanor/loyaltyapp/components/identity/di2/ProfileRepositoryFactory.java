/*
 * Dagger factory that gets a FragmentNavigator from IdentityModule4.createProfileView, passing the
 * AppCompatActivity read from its provider.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;

public final class ProfileRepositoryFactory implements Factory<FragmentNavigator> {
    private final IdentityModule4 module;

    private final Provider<AppCompatActivity> activityProvider;

    public ProfileRepositoryFactory(IdentityModule4 module, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<FragmentNavigator> create(IdentityModule4 module, Provider<AppCompatActivity> activityProvider) {
        return new ProfileRepositoryFactory(module, activityProvider);
    }

    @Override
    public FragmentNavigator get() {
         // The activity is read from the provider on each get() call, so the module receives
         // whichever activity the provider supplies at that moment.
         FragmentNavigator provideProfileView = module.createProfileView(activityProvider.get());
         // A null navigator from the module throws NullPointerException with this message.
         Preconditions.checkNotNull(provideProfileView, "Cannot return null from a non-@Nullable @Provides method");
         return (FragmentNavigator)provideProfileView;

    }
}
