package no.dravanor.loyaltyapp.components.rewards;

import core.android.base.common.config.settings.AppSettings;

public interface RewardsComponent {

  RewardsConfig getConfig();

  AppSettings getAnalytics();
}
