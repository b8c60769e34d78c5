/*
 * Supplies the application context that ApplicationModule stored when it was constructed.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The same object is returned every time, since getContext reads the final field set in the
    // module's constructor.
    Context result = module.getContext();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
