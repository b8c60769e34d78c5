/*
 * Builds a ProfileUpdateCheckScheduler by resolving a Config, a Context and an IdentityManager
 * from their providers and passing them to IdentityModule3.provideForcedProfileUpdatePresenter.
 * The constructor and create() only store the providers. Nothing upstream is resolved until get()
 * runs, so the scheduler's inputs are fetched only when a scheduler is requested.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;

public final class ForcedProfileUpdateFactory implements Factory<ProfileUpdateCheckScheduler> {
  private final IdentityModule3 module;

  private final Provider<Config> componentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IdentityManager> storageProvider;

  public ForcedProfileUpdateFactory(
      IdentityModule3 module,
      Provider<Config> componentProvider,
      Provider<Context> contextProvider,
      Provider<IdentityManager> storageProvider) {  
    this.module = module;
    this.componentProvider = componentProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfileUpdateCheckScheduler get() {  
    // The three providers are read on every call, left to right in the module method's parameter
    // order. A null result from the module becomes a NullPointerException carrying the message
    // below instead of a null injection.
    return Preconditions.checkNotNull(
        module.provideForcedProfileUpdatePresenter(
        	componentProvider.get(), contextProvider.get(), storageProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileUpdateCheckScheduler> create(
      IdentityModule3 module,
      Provider<Config> componentProvider,
      Provider<Context> contextProvider,
      Provider<IdentityManager> storageProvider) {  
    return new ForcedProfileUpdateFactory(module, componentProvider, contextProvider, storageProvider);
  }
}
