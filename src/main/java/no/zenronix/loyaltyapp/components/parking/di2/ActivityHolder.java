/*
 * Holds one AppCompatActivity, given at construction, so that ActivityHolderFactory can hand it
 * out as the activity dependency.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityHolder {
   private final AppCompatActivity activity;

   public ActivityHolder(AppCompatActivity activity) {
      this.activity = activity;
   }

   public final AppCompatActivity getActivity() {
      return this.activity;
   }
}
