package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import androidx.appcompat.app.g_2;

import j.d0.d.l_2;

/**
 * Injection module bound to an activity.
 */
public final class ActivityModule {
  public ActivityModule(g_2 activity) {
    l_2.f(activity, "activity");
  }
}
