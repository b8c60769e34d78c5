/*
 * Hands out the context held by RewardsModule, which is the application context rather than any
 * activity.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final RewardsModule module;

  public ContextFactory(RewardsModule module) {
    this.module = module;
  }

  public static Factory<Context> create(RewardsModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    Context context = module.getContext();
    // Throws NullPointerException if the module's context is null.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
