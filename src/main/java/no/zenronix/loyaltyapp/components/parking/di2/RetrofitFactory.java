/*
 * Builds the Retrofit instance by taking the config for the base URL, the OkHttpClient and the
 * Gson from three providers and passing them to NetworkModule.createRetrofit. ApiFactory takes
 * this type through its Retrofit provider to create the Api.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
   private final Provider<Gson> gsonProvider;

   private final Provider<OkHttpClient> okHttpProvider;

   private final Provider<LoyaltyConfig> configProvider;

   private final NetworkModule module;

   @Override
   public Retrofit get() {
      NetworkModule networkModule = this.module;
      // All three dependencies are fetched on every get(), so unless the providers cache, a new
      // client and a new Gson are built each time.
      LoyaltyConfig config = this.configProvider.get();
      OkHttpClient client = this.okHttpProvider.get();
      Gson gson = this.gsonProvider.get();
      // The module appends a trailing slash to the config's base URL before Retrofit receives it.
      Retrofit retrofit = networkModule.createRetrofit(config, client, gson);
      // A null Retrofit from the module throws a NullPointerException with this message.
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
      return retrofit;
   }

   public RetrofitFactory(NetworkModule module, Provider<LoyaltyConfig> configProvider, Provider<OkHttpClient> okHttpProvider, Provider<Gson> gsonProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.okHttpProvider = okHttpProvider;
      this.gsonProvider = gsonProvider;
   }

   public static Factory<Retrofit> create(NetworkModule module, Provider<LoyaltyConfig> configProvider, Provider<OkHttpClient> okHttpProvider, Provider<Gson> gsonProvider) {
      return new RetrofitFactory(module, configProvider, okHttpProvider, gsonProvider);
   }
}
