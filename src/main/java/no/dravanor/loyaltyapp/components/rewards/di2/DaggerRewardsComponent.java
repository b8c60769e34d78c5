/*
 * Implements RewardsComponent by wiring factories from a RewardsModule into providers. initialize
 * runs once from the constructor and builds the providers in dependency order. The config provider
 * comes first because the session, tracker, account-manager, client and API factories all take it.
 * Most providers are wrapped in DoubleCheck, so each hands out one cached instance for the life of
 * this component. The getters only read these providers, and each inject call builds a new screen
 * component on top of this one for the target's activity and delegates the injection to it.
 */
package no.dravanor.loyaltyapp.components.rewards.di2;

import android.content.Context;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;
import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager_Factory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragment;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.achievements.RewardsOverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.di3.AnalyticsTrackerFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.ContextFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.IdentityAccountManagerFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.IdentityClientFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.IdentitySessionFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.PreferencesStoreFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.RewardsApiFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.RewardsConfigFactory;
import no.dravanor.loyaltyapp.components.rewards.di3.RewardsModule;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsStateFactory;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitterFactory;

public final class DaggerRewardsComponent implements RewardsComponent {
  private Provider<Context> contextProvider;

  private Provider<AppSettings> trackerProvider;

  private Provider<RewardsConfig> rewardsConfigProvider;

  private Provider<CallbackHost> refreshTokenDelegateProvider;

  private Provider<AnalyticsTracker3> httpClientProvider;

  private Provider<RewardsState> rewardsRepositoryProvider;

  private Provider<SessionController> sessionControllerProvider;

  private Provider<Task> identityStoreProvider;

  private Provider<DelayedEmitter> rewardsLocalDataSourceProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<RewardsApi> rewardsApiProvider;

  private Provider<RewardsApiManager> rewardsApiManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures the module is set.
   */
  private DaggerRewardsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider objects as they stand when create is called,
   * so rewardsConfigProvider and authInterceptorProvider must be assigned before the factories
   * that take them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.rewardsModule));
    this.trackerProvider =
        dagger.internal.DoubleCheck.provider(PreferencesStoreFactory.create(builder.rewardsModule));
    this.rewardsConfigProvider =
        dagger.internal.DoubleCheck.provider(RewardsConfigFactory.create(builder.rewardsModule));
    this.refreshTokenDelegateProvider =
        dagger.internal.DoubleCheck.provider(IdentitySessionFactory.create(builder.rewardsModule, rewardsConfigProvider));
    this.httpClientProvider =
        dagger.internal.DoubleCheck.provider(AnalyticsTrackerFactory.create(builder.rewardsModule, rewardsConfigProvider));
    // sessionControllerProvider is assigned inside this expression, so the same DoubleCheck
    // provider is both stored in the field and passed to RewardsStateFactory.
    this.rewardsRepositoryProvider =
        dagger.internal.DoubleCheck.provider(RewardsStateFactory.create(sessionControllerProvider = dagger.internal.DoubleCheck.provider(IdentityAccountManagerFactory.create(builder.rewardsModule, rewardsConfigProvider))));
    this.identityStoreProvider =
        dagger.internal.DoubleCheck.provider(IdentityClientFactory.create(builder.rewardsModule, rewardsConfigProvider));
    // DelayedEmitterFactory takes neither the module nor the config, so this provider does not
    // depend on builder.rewardsModule.
    this.rewardsLocalDataSourceProvider =
        dagger.internal.DoubleCheck.provider(DelayedEmitterFactory.create());
    // Not wrapped in DoubleCheck, so this provider caches nothing; every get() returns whatever
    // AuthInterceptor_Factory builds from the shared config.
    this.authInterceptorProvider =
        AuthInterceptor_Factory.create(rewardsConfigProvider);
    this.rewardsApiProvider =
        dagger.internal.DoubleCheck.provider(RewardsApiFactory.create(builder.rewardsModule, rewardsConfigProvider, authInterceptorProvider));
    // Also not wrapped, so getRewardsApiManager is not cached here. Each manager is still built
    // over the same cached RewardsApi.
    this.rewardsApiManagerProvider =
        RewardsApiManager_Factory.create(rewardsApiProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public AppSettings getTracker() {
    return trackerProvider.get();
  }

  @Override
  public RewardsConfig getRewardsConfig() {
    return rewardsConfigProvider.get();
  }

  @Override
  public CallbackHost getRefreshTokenDelegate() {
    return refreshTokenDelegateProvider.get();
  }

  @Override
  public AnalyticsTracker3 getHttpClient() {
    return httpClientProvider.get();
  }

  @Override
  public RewardsState getRewardsRepository() {
    return rewardsRepositoryProvider.get();
  }

  @Override
  public Task getIdentityStore() {
    return identityStoreProvider.get();
  }

  @Override
  public DelayedEmitter getRewardsLocalDataSource() {
    return rewardsLocalDataSourceProvider.get();
  }

  @Override
  public RewardsApiManager getRewardsApiManager() {
    return rewardsApiManagerProvider.get();
  }

  /** A screen's own component, built on this one for the screen's activity. */
  private RewardsComponent2 screenComponent(android.app.Activity activity) {
    // Each call builds a new screen component, with this component passed as the parent and the
    // activity wrapped in ActivityHolder.
    return RewardsComponentImpl.builder()
        .setActivityModule(this)
        .setRewardsModule(new ActivityHolder(activity))
        .build();
  }

  @Override
  public void inject(PurchasedRewardActivity activity) {
    screenComponent(activity).inject(activity);
  }

  @Override
  public void inject(RewardToPurchaseActivity activity) {
    screenComponent(activity).inject(activity);
  }

  /**
   * requireActivity() throws IllegalStateException when the fragment is not attached, so fragment
   * injection must run after attachment.
   */
  @Override
  public void inject(RewardsShopFragment fragment) {
    screenComponent(fragment.requireActivity()).inject(fragment);
  }

  @Override
  public void inject(RewardsStatusActivity activity) {
    screenComponent(activity).inject(activity);
  }

  @Override
  public void inject(RewardsActivitiesFragment fragment) {
    screenComponent(fragment.requireActivity()).inject(fragment);
  }

  @Override
  public void inject(RewardsActivity activity) {
    screenComponent(activity).inject(activity);
  }

  @Override
  public void inject(RewardsOverviewFragment fragment) {
    screenComponent(fragment.requireActivity()).inject(fragment);
  }

  @Override
  public void inject(RewardToInstantPurchaseActivity activity) {
    screenComponent(activity).inject(activity);
  }

  /**
   * Collects the single required RewardsModule. setModule rejects null immediately and build
   * rejects a missing module, so initialize can read builder.rewardsModule without further checks.
   */
  public static final class Builder {
    private RewardsModule rewardsModule;

    private Builder() {
    }

    public RewardsComponent build() {
      // For example, builder().build() with no setModule call fails here, and the message is
      // RewardsModule's canonical name followed by " must be set".
      if (rewardsModule == null) {
        throw new IllegalStateException(RewardsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardsComponent(this);
    }

    public Builder setModule(RewardsModule rewardsModule) {
      dagger.internal.Preconditions.checkNotNull(rewardsModule);
      this.rewardsModule = rewardsModule;
      return this;
    }
  }
}
