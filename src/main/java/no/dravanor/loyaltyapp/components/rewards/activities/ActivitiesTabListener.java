package no.dravanor.loyaltyapp.components.rewards.activities;

/**
 * Notified when one of the activities tabs is selected.
 */
public interface ActivitiesTabListener {
  /**
   * Index 0 is achievements and 1 is history, as in ActivitiesAdapter.
   */
  void onTabSelected(int index);
}
