/*
 * Supplies AppSettings for injection through RewardsModule.providePreferencesStore, which returns
 * the object given by the application's getAnalytics. It needs no config, so the module is its
 * only input.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.AppSettings;

public final class PreferencesStoreFactory implements Factory<AppSettings> {
  private final RewardsModule module;

  public PreferencesStoreFactory(RewardsModule module) {
    this.module = module;
  }

  public static Factory<AppSettings> create(RewardsModule module) {
    return new PreferencesStoreFactory(module);
  }

  @Override
  public AppSettings get() {
    AppSettings appSettings = module.providePreferencesStore();
    // A null result throws NullPointerException.
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable @Provides method");
    return appSettings;
  }
}
