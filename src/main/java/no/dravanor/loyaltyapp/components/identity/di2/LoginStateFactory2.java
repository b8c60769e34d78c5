/*
 * Supplies a LoginFlow to Dagger by calling IdentityModule3.provideLoginPresenter with nine
 * dependencies, each read from its own Provider. The constructor only stores the module and the
 * providers, so building the factory creates no dependency. Each get() asks every provider again
 * and calls the module again. Whether callers share one LoginFlow therefore depends on how this
 * factory is wrapped.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;

public final class LoginStateFactory2 implements Factory<LoginFlow> {
  /**
   * Module instance whose provideLoginPresenter does the actual construction; the factory adds
   * only provider lookup and the null check.
   */
  private final IdentityModule3 module;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SchemaTranslatorService> schemaTranslatorServiceProvider;

  private final Provider<TranslationLoader> translationLoaderProvider;

  private final Provider<Delegate> delegateProvider;

  private final Provider<InterestsManager> interestsManagerProvider;

  private final Provider<FormVisitor> formVisitorProvider;

  private final Provider<Config> configProvider;

  /**
   * Stores the providers without calling them. The parameter order mirrors the argument order of
   * provideLoginPresenter.
   */
  public LoginStateFactory2(IdentityModule3 module, Provider<IdentityService> identityServiceProvider,
      Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<SchemaTranslatorService> schemaTranslatorServiceProvider,
      Provider<TranslationLoader> translationLoaderProvider, Provider<Delegate> delegateProvider,
      Provider<InterestsManager> interestsManagerProvider, Provider<FormVisitor> formVisitorProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.identityServiceProvider = identityServiceProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schemaTranslatorServiceProvider = schemaTranslatorServiceProvider;
    this.translationLoaderProvider = translationLoaderProvider;
    this.delegateProvider = delegateProvider;
    this.interestsManagerProvider = interestsManagerProvider;
    this.formVisitorProvider = formVisitorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LoginFlow get() {
    // Providers are resolved left to right, from IdentityService to Config, before
    // provideLoginPresenter runs. If any provider throws, the later ones and the module are not
    // called. A null LoginFlow is turned into a NullPointerException with the given message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideLoginPresenter(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), schemaTranslatorServiceProvider.get(), translationLoaderProvider.get(), delegateProvider.get(), interestsManagerProvider.get(), formVisitorProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor with the same ten arguments, returning the factory as
   * Factory<LoginFlow>.
   */
  public static Factory<LoginFlow> create(IdentityModule3 module,
      Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<SchemaTranslatorService> schemaTranslatorServiceProvider,
      Provider<TranslationLoader> translationLoaderProvider, Provider<Delegate> delegateProvider,
      Provider<InterestsManager> interestsManagerProvider, Provider<FormVisitor> formVisitorProvider,
      Provider<Config> configProvider) {
    return new LoginStateFactory2(module, identityServiceProvider, identityManagerProvider, eventBusProvider, schemaTranslatorServiceProvider, translationLoaderProvider, delegateProvider, interestsManagerProvider, formVisitorProvider, configProvider);
  }
}
