/*
 * Provides the Gson built by NetworkModule. RetrofitFactory takes it through a Gson provider and
 * uses it for JSON conversion.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
   private final NetworkModule module;

   @Override
   public Gson get() {
      // The module builds a new Gson on every get() call.
      Gson gson = this.module.createGson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
      return gson;
   }

   public GsonFactory(NetworkModule module) {
      this.module = module;
   }

   public static Factory<Gson> create(NetworkModule module) {
      return new GsonFactory(module);
   }
}
