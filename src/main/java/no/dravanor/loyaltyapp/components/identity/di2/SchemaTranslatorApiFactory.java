/*
 * Supplies a SchemaTranslatorApi by passing an OkHttpClient, a base URL String and a Gson instance
 * to IdentityModule3.provideSchemaTranslatorApi when get() runs. Each input comes from its own
 * provider and stays unresolved until then. The result is checked for null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;

public final class SchemaTranslatorApiFactory implements Factory<SchemaTranslatorApi> {
  private final IdentityModule3 module;

  private final Provider<OkHttpClient> httpClient;

  private final Provider<String> baseUrl;

  private final Provider<Gson> jsonParser;

  public SchemaTranslatorApiFactory(IdentityModule3 module, Provider<OkHttpClient> httpClient,
      Provider<String> baseUrl, Provider<Gson> jsonParser) {
    this.module = module;
    this.httpClient = httpClient;
    this.baseUrl = baseUrl;
    this.jsonParser = jsonParser;
  }

  @Override
  public SchemaTranslatorApi get() {
    // The HTTP client, then the base URL, then the Gson parser are fetched in that order. Only a
    // null API object is rejected here; a null input from a provider is passed through to the
    // module unchecked.
    return
        Preconditions.checkNotNull(module.provideSchemaTranslatorApi(httpClient.get(), baseUrl.get(), jsonParser.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchemaTranslatorApi> create(IdentityModule3 module,
      Provider<OkHttpClient> httpClient, Provider<String> baseUrl, Provider<Gson> jsonParser) {
    return new SchemaTranslatorApiFactory(module, httpClient, baseUrl, jsonParser);
  }
}
