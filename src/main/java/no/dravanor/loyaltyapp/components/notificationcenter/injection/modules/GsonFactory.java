/*
 * Supplies a Gson from NetworkModule.provideGson, which reads and writes only fields marked with
 * the Expose annotation.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    // A new Gson is built on every get(), because provideGson creates one per call.
    com.google.gson.Gson result = module.provideGson();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
