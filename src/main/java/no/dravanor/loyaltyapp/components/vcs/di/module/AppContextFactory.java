/*
 * Adapts the module's application context to a provider, failing with NullPointerException if the
 * module ever returns null.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

public final class AppContextFactory implements dagger.internal.Factory<Context> {
  private final VcsAppModule module;

  public AppContextFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  /**
   * Static entry used by the app component; equivalent to calling the constructor.
   */
  public static dagger.internal.Factory<Context> create(VcsAppModule module) {
    return new AppContextFactory(module);
  }
}
