/*
 * Builds a NavigationDelegate for a given activity by passing it to the delegate factory taken
 * from RewardsConfig.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class MainNavigationModule {

  public final NavigationDelegate provideNavigationDelegate(
      AppCompatActivity activity,
      RewardsConfig config) {
    // The result is not null-checked here; NavigationDelegateFactory performs that check.
    NavigationDelegate delegate = config.getMainNavigationActivityDelegateFactory().getDelegate(activity);
    return delegate;
  }
}
