package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.g_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;

public final class ProfileNavigatorFactory implements Factory<FragmentNavigator> {
  private final IdentityModule module;

  private final Provider<g_2> activity;

  public ProfileNavigatorFactory(IdentityModule module, Provider<g_2> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public FragmentNavigator get() {
    return Preconditions.checkNotNull(module.provideProfileView(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentNavigator> create(IdentityModule module,
      Provider<g_2> activity) {
    return new ProfileNavigatorFactory(module, activity);
  }
}
