/*
 * Supplies a ProfileRefreshContract by passing an IdentityService, an IdentityManager, an EventBus
 * and a CallbackHost to IdentityModule3.provideProfileRefresher. Each dependency sits behind its
 * own provider and is resolved only when get() runs. The module result is checked for null before
 * it is returned.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;

import org.greenrobot.eventbus.EventBus;

public final class ProfileLoaderFactory implements Factory<ProfileRefreshContract> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> authApi;

  private final Provider<IdentityManager> identityConfig;

  private final Provider<EventBus> eventBus;

  private final Provider<CallbackHost> eventTracker;

  public ProfileLoaderFactory(IdentityModule3 module, Provider<IdentityService> authApi,
      Provider<IdentityManager> identityConfig, Provider<EventBus> eventBus,
      Provider<CallbackHost> eventTracker) {
    this.module = module;
    this.authApi = authApi;
    this.identityConfig = identityConfig;
    this.eventBus = eventBus;
    this.eventTracker = eventTracker;
  }

  @Override
  public ProfileRefreshContract get() {
    // Arguments are evaluated left to right, so the IdentityService is fetched first and the
    // CallbackHost last. An exception from any provider stops the later providers and the module
    // call.
    return
        Preconditions.checkNotNull(module.provideProfileRefresher(authApi.get(), identityConfig.get(), eventBus.get(), eventTracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the Factory interface type and resolves none of the providers.
   */
  public static Factory<ProfileRefreshContract> create(IdentityModule3 module,
      Provider<IdentityService> authApi, Provider<IdentityManager> identityConfig, Provider<EventBus> eventBus,
      Provider<CallbackHost> eventTracker) {
    return new ProfileLoaderFactory(module, authApi, identityConfig, eventBus, eventTracker);
  }
}
