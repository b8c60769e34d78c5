/*
 * Connects an ActivitiesView to RewardsState streams and analytics while a view is attached.
 * attach subscribes to four repository streams, all observed on the Android main thread. Status
 * changes refresh the list, loaded updates log the achievements tab and reset the tab, and status
 * or data updates build the adapter once a status exists. detach drops the view, flushes analytics
 * and unsubscribes, so each attach needs a matching detach.
 */
package no.dravanor.loyaltyapp.components.rewards.activities;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class ActivitiesPresenter {

  private ActivitiesView view;

  private final RewardsState repository;
  private final AnalyticsTracker3 analytics;

  private Subscription statusSubscription;
  private Subscription resetSubscription;
  private Subscription reloadSubscription;
  private Subscription refreshSubscription;

  public ActivitiesPresenter(RewardsState repository, AnalyticsTracker3 analytics) {
    this.repository = repository;
    this.analytics = analytics;
  }

  public void attach(ActivitiesView view) {
    this.view = view;
    statusSubscription = repository.getStatusChanges()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(status -> {
          onStatusLoaded(status);
        });

    resetSubscription = repository.getLoadedUpdates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignore -> {
          // The analytics event is sent even when no view is attached; only the tab reset needs
          // the view.
          analytics.trackAchievementsTabOpened();
          if (this.view != null) {
            this.view.resetTab();
          }
        });

    reloadSubscription = repository.getStatusUpdates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignore -> reloadIfReady());

    refreshSubscription = repository.getDataUpdates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignore -> reloadIfReady());
  }

  public void detach() {
    // The view is cleared first, and reloadIfReady and onStatusLoaded both skip their work while
    // it is null.
    view = null;

    analytics.flush();

    if (statusSubscription != null) {
      statusSubscription.unsubscribe();
    }

    if (resetSubscription != null) {
      resetSubscription.unsubscribe();
    }

    if (reloadSubscription != null) {
      reloadSubscription.unsubscribe();
    }

    if (refreshSubscription != null) {
      refreshSubscription.unsubscribe();
    }

    statusSubscription = null;
    resetSubscription = null;
    reloadSubscription = null;
    refreshSubscription = null;
  }

  /**
   * Sends an 'opened history tab' analytics event.
   */
  public void trackHistoryTab() {
    analytics.trackHistoryTabOpened();
  }

  /**
   * Sends an 'opened achievements tab' analytics event.
   */
  public void trackActivitiesTab() {
    analytics.trackAchievementsTabOpened();
  }

  /**
   * Checks if the status is loaded.
   *
   * If it is available, then sets up the view's adapter.
   */
  public void reloadIfReady() {
    // Needs both a loaded status and an attached view. The fragment's setupAdapter builds its
    // adapter only once, so repeated calls from the two streams and from resume add nothing.
    if (repository.getStatus() != null && view != null) {
      view.setupAdapter(repository);
    }
  }

  /**
   * Call whenever the fragment is resumed.
   *
   * This will reload the view if data has been loaded, and track the view event.
   */
  public void resume() {
    analytics.trackActivitiesScreenOpened();

    reloadIfReady();
  }

  private void onStatusLoaded(StatusRRO status) {
    if (view != null) {
      view.refreshData();
    }
  }
}
