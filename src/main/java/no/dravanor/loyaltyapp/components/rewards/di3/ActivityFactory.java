/*
 * Supplies the screen's AppCompatActivity to Dagger by reading it from an ActivityHolder on each
 * get, so every request receives the one activity that holder stores.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityHolder activityHolder;

  public ActivityFactory(ActivityHolder activityHolder) {
    this.activityHolder = activityHolder;
  }

  public static Factory<AppCompatActivity> create(ActivityHolder activityHolder) {
    return new ActivityFactory(activityHolder);
  }

  @Override
  public AppCompatActivity get() {
    AppCompatActivity activity = activityHolder.getActivity();
    // A holder built with a null activity makes this throw NullPointerException on the first get
    // instead of injecting null.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
