/*
 * Keeps one activity, fixed at construction, and returns it through getActivity.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityHolder {

  private final AppCompatActivity activity;

  public ActivityHolder(Activity activity) {
    // The cast throws ClassCastException for any Activity that does not extend AppCompatActivity,
    // while null passes through.
    this.activity = (AppCompatActivity) activity;
  }

  public final AppCompatActivity getActivity() {
    return activity;
  }
}
