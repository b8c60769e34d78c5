/*
 * Supplies the activity stored in an ActivityHolder as a Dagger Factory. Each get() returns the
 * same held instance and never builds a new one.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHolderFactory implements Factory<AppCompatActivity> {
   private final ActivityHolder holder;

   public ActivityHolderFactory(ActivityHolder holder) {
      this.holder = holder;
   }

   @Override
   public AppCompatActivity get() {
      AppCompatActivity activity = this.holder.getActivity();
      // A null activity in the holder fails here with a NullPointerException carrying this
      // message, so it never reaches consumers.
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }

   public static Factory<AppCompatActivity> create(ActivityHolder holder) {
      return new ActivityHolderFactory(holder);
   }
}
