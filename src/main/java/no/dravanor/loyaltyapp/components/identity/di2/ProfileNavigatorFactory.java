/*
 * Supplies a FragmentNavigator by passing the AppCompatActivity from its provider to
 * IdentityModule.provideFragmentNavigator on every get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;

public final class ProfileNavigatorFactory implements Factory<FragmentNavigator> {
  private final IdentityModule module;

  /**
   * Kept as a provider so the activity is looked up on each get(), rather than fixed when the
   * factory is built.
   */
  private final Provider<AppCompatActivity> activity;

  public ProfileNavigatorFactory(IdentityModule module, Provider<AppCompatActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public FragmentNavigator get() {
    // A null navigator throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideFragmentNavigator(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentNavigator> create(IdentityModule module,
      Provider<AppCompatActivity> activity) {
    return new ProfileNavigatorFactory(module, activity);
  }
}
