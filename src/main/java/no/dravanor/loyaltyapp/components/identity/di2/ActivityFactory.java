package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import g.b.b;
import g.b.d_2;

public final class ActivityFactory implements b<Activity> {
   private final ActivityModule module;

   public ActivityFactory(ActivityModule module) {
      this.module = module;
   }

   public static b<Activity> create(ActivityModule module) {
      return new ActivityFactory(module);
   }

   @Override
   public Activity get() {
      Activity activity = this.module.getActivity();
      d_2.b(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }
}
