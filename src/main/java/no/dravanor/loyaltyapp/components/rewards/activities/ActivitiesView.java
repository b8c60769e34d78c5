package no.dravanor.loyaltyapp.components.rewards.activities;

import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

/**
 * The presenter calls these only on the main thread, and only while this view is attached.
 */
public interface ActivitiesView {
  /**
   * Resets the activity tab by selecting the correct tab.
   */
  void resetTab();

  /**
   * Refreshes the views of the list.
   */
  void refreshData();

  /**
   * Sets up the adapter to populate views in the list with data.
   */
  void setupAdapter(RewardsState repository);
}
