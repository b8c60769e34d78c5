/*
 * Supplies the hosting Activity to the dependency graph by asking ActivityModule for it and
 * rejecting a null result with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
   private final ActivityModule module;

   public ActivityFactory(ActivityModule module) {
      this.module = module;
   }

   public static Factory<Activity> create(ActivityModule module) {
      return new ActivityFactory(module);
   }

   @Override
   public Activity get() {
      // getActivity returns the instance stored when the ActivityModule was built, so every get()
      // yields that same activity.
      Activity activity = this.module.getActivity();
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }
}
