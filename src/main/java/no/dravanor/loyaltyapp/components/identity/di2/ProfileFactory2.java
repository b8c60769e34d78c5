/*
 * Supplies a CustomFieldsView by passing an IdentityService, an IdentityManager, an EventBus and a
 * CallbackHost to IdentityModule3.provideProfileEditor. The constructor keeps the module and the
 * four providers. get() resolves them in that order on every call and returns the module's result,
 * throwing NullPointerException if it is null. This factory caches no result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

public final class ProfileFactory2 implements Factory<CustomFieldsView> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CallbackHost> callbackHostProvider;

  /**
   * Stores references only; no provider is invoked until get().
   */
  public ProfileFactory2(IdentityModule3 module, Provider<IdentityService> identityServiceProvider,
      Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<CallbackHost> callbackHostProvider) {
    this.module = module;
    this.identityServiceProvider = identityServiceProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.callbackHostProvider = callbackHostProvider;
  }

  @Override
  public CustomFieldsView get() {
    // The EventBus and CallbackHost are read fresh on each call, so a provider that yields
    // different instances gives each CustomFieldsView its own.
    return Preconditions.checkNotNull(module.provideProfileEditor(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), callbackHostProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor for callers expecting a Factory<CustomFieldsView>.
   */
  public static Factory<CustomFieldsView> create(IdentityModule3 module,
      Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<CallbackHost> callbackHostProvider) {
    return new ProfileFactory2(module, identityServiceProvider, identityManagerProvider, eventBusProvider, callbackHostProvider);
  }
}
