/*
 * Supplies a ProfilePresenter2 by gathering nine dependencies from their providers and passing
 * them to IdentityModule.provideProfilePresenter. The constructor and create() only store the
 * module and providers. Every get() resolves all nine again, in the declared argument order,
 * before the module builds the presenter, and a null presenter is rejected. Two of the inputs have
 * the types produced by other factories in this package: the ProfileViewBinder matches
 * ProfileRepositoryFactory2, and the TermsContract matches ProfileUseCaseFactory.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewBinder;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter2> {
  private final IdentityModule module;

  /**
   * The provider fields are passed to the module in the order they are declared, from
   * profileDataSource first to jsonConverter last.
   */
  private final Provider<PersonalDetailsView> profileDataSource;

  private final Provider<ProfileViewBinder> profileRepository;

  private final Provider<EventBus> eventBus;

  private final Provider<AnalyticsTracker> tracker;

  private final Provider<AuthInterceptor2> sessionStore;

  private final Provider<ProfileFormLoader> tokenStore;

  private final Provider<ProfileTask> profileConfig;

  private final Provider<TermsContract> profileUseCase;

  private final Provider<LocaleProvider> jsonConverter;

  public ProfilePresenterFactory(IdentityModule module,
      Provider<PersonalDetailsView> profileDataSource, Provider<ProfileViewBinder> profileRepository,
      Provider<EventBus> eventBus, Provider<AnalyticsTracker> tracker, Provider<AuthInterceptor2> sessionStore,
      Provider<ProfileFormLoader> tokenStore, Provider<ProfileTask> profileConfig,
      Provider<TermsContract> profileUseCase, Provider<LocaleProvider> jsonConverter) {
    this.module = module;
    this.profileDataSource = profileDataSource;
    this.profileRepository = profileRepository;
    this.eventBus = eventBus;
    this.tracker = tracker;
    this.sessionStore = sessionStore;
    this.tokenStore = tokenStore;
    this.profileConfig = profileConfig;
    this.profileUseCase = profileUseCase;
    this.jsonConverter = jsonConverter;
  }

  @Override
  public ProfilePresenter2 get() {
    // Java evaluates these nine provider calls left to right, so the PersonalDetailsView is
    // resolved first and the LocaleProvider last. If any provider throws, the remaining providers
    // are not queried and the module method is not called. A null presenter throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProfilePresenter(profileDataSource.get(), profileRepository.get(), eventBus.get(), tracker.get(), sessionStore.get(), tokenStore.get(), profileConfig.get(), profileUseCase.get(), jsonConverter.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order here mirrors the constructor's, and that order in turn fixes the order of
   * arguments to the module method.
   */
  public static Factory<ProfilePresenter2> create(IdentityModule module,
      Provider<PersonalDetailsView> profileDataSource, Provider<ProfileViewBinder> profileRepository,
      Provider<EventBus> eventBus, Provider<AnalyticsTracker> tracker, Provider<AuthInterceptor2> sessionStore,
      Provider<ProfileFormLoader> tokenStore, Provider<ProfileTask> profileConfig,
      Provider<TermsContract> profileUseCase, Provider<LocaleProvider> jsonConverter) {
    return new ProfilePresenterFactory(module, profileDataSource, profileRepository, eventBus, tracker, sessionStore, tokenStore, profileConfig, profileUseCase, jsonConverter);
  }
}
