/*
 * Supplies a FormFactory for injection: each get() asks the activity provider for the current
 * Activity, passes it to IdentityModule.provideFormFactory, and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.FormFactory;

public final class ActivityIdentityHelperFactory implements Factory<FormFactory> {
  private final IdentityModule module;

  private final Provider<Activity> activity;

  public ActivityIdentityHelperFactory(IdentityModule module, Provider<Activity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public FormFactory get() {
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideFormFactory(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormFactory> create(IdentityModule module,
      Provider<Activity> activity) {
    return new ActivityIdentityHelperFactory(module, activity);
  }
}
