/*
 * Activity-bound module whose constructor only rejects a null activity; it keeps no state and
 * declares no provider methods.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Injection module bound to an activity.
 */
public final class ActivityModule {
  public ActivityModule(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
