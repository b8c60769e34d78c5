/*
 * Supplies an InterestsPresenter by calling IdentityModule4.createEventHandler with an
 * InterestsManager, an InterestsService and an EventBus, read from three providers. The
 * InterestsManager provider can be an EventBusRepositoryFactory, which builds that manager from an
 * EventBus and an IdentityManager. One get() here may therefore trigger that chain first.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import org.greenrobot.eventbus.EventBus;

public final class ServiceProviderFactory implements Factory<InterestsPresenter> {
  private final IdentityModule4 module;

  private final Provider<InterestsManager> repositoryProvider;

  private final Provider<InterestsService> mapperProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServiceProviderFactory(IdentityModule4 module,
      Provider<InterestsManager> repositoryProvider, Provider<InterestsService> mapperProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Providers are read in parameter order before the module runs. A null result is rejected with
   * NullPointerException.
   */
  @Override
  public InterestsPresenter get() {
    return Preconditions.checkNotNull(module.createEventHandler(repositoryProvider.get(), mapperProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterestsPresenter> create(IdentityModule4 module,
      Provider<InterestsManager> repositoryProvider, Provider<InterestsService> mapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new ServiceProviderFactory(module, repositoryProvider, mapperProvider, eventBusProvider);
  }
}
