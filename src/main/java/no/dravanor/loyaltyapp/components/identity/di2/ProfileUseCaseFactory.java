/*
 * Supplies a TermsContract by passing a SchemaTranslatorService and an EventBus to
 * IdentityModule3.provideProfileDataService on each get() call. SchemaTranslatorService is the
 * same type that IdentityApiFactory in this package produces.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;

import org.greenrobot.eventbus.EventBus;

public final class ProfileUseCaseFactory implements Factory<TermsContract> {
  private final IdentityModule3 module;

  private final Provider<SchemaTranslatorService> identityApi;

  private final Provider<EventBus> eventBus;

  public ProfileUseCaseFactory(IdentityModule3 module,
      Provider<SchemaTranslatorService> identityApi, Provider<EventBus> eventBus) {
    this.module = module;
    this.identityApi = identityApi;
    this.eventBus = eventBus;
  }

  @Override
  public TermsContract get() {
    // The service is fetched before the event bus, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProfileDataService(identityApi.get(), eventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermsContract> create(IdentityModule3 module,
      Provider<SchemaTranslatorService> identityApi, Provider<EventBus> eventBus) {
    return new ProfileUseCaseFactory(module, identityApi, eventBus);
  }
}
