package no.dravanor.loyaltyapp.components.rewards;

import app.common.AppSettings;

public interface RewardsComponent {

  RewardsConfig getConfig();

  AppSettings getAnalytics();
}
