/*
 * Supplies the auth Interceptor from ApiModule. OkHttpClientFactory takes this type through a
 * provider and adds it after MPCInterceptor.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AuthInterceptorFactory implements Factory<Interceptor> {
   private final ApiModule module;

   @Override
   public Interceptor get() {
      // Each get() asks the module again, so whether the same interceptor comes back depends on
      // the ApiProvider.
      Interceptor interceptor = this.module.createAuthInterceptor();
      Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
      return interceptor;
   }

   public AuthInterceptorFactory(ApiModule module) {
      this.module = module;
   }

   public static Factory<Interceptor> create(ApiModule module) {
      return new AuthInterceptorFactory(module);
   }
}
