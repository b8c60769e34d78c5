/*
 * Builds a SchemaTranslatorService from three upstream providers and
 * IdentityModule3.provideIdentityService. The providers are stored at construction and are
 * resolved only inside get(). Each call therefore fetches fresh dependency values from them before
 * invoking the module method, and a null result is rejected.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class IdentityApiFactory implements Factory<SchemaTranslatorService> {
  private final IdentityModule3 module;

  private final Provider<NetworkConnectivityChecker> networkClient;

  private final Provider<SchemaTranslatorApi> schemaTranslator;

  private final Provider<Config> identityStorage;

  public IdentityApiFactory(IdentityModule3 module,
      Provider<NetworkConnectivityChecker> networkClient, Provider<SchemaTranslatorApi> schemaTranslator,
      Provider<Config> identityStorage) {
    this.module = module;
    this.networkClient = networkClient;
    this.schemaTranslator = schemaTranslator;
    this.identityStorage = identityStorage;
  }

  @Override
  public SchemaTranslatorService get() {
    // Java evaluates arguments left to right, so the connectivity checker, then the
    // SchemaTranslatorApi, then the Config are fetched in that order. If an earlier provider
    // throws, the later ones are never asked.
    return
        Preconditions.checkNotNull(module.provideIdentityService(networkClient.get(), schemaTranslator.get(), identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchemaTranslatorService> create(IdentityModule3 module,
      Provider<NetworkConnectivityChecker> networkClient, Provider<SchemaTranslatorApi> schemaTranslator,
      Provider<Config> identityStorage) {
    return new IdentityApiFactory(module, networkClient, schemaTranslator, identityStorage);
  }
}
