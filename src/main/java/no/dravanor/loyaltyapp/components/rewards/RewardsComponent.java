/*
 * Gives access to the rewards RewardsConfig and, through getAnalytics, to an AppSettings.
 */
package no.dravanor.loyaltyapp.components.rewards;

import app.common.AppSettings;

public interface RewardsComponent {

  RewardsConfig getRewardsConfig();

  AppSettings getAnalytics();
}
