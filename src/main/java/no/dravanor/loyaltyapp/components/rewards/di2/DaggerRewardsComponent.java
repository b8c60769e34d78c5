package no.dravanor.loyaltyapp.components.rewards.di2;

import android.content.Context;

import i.a.a;

import l.a.a.a.a.a.f_2;
import l.a.a.a.c.g.b;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager_Factory;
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
  private a<Context> contextProvider;

  private a<b> trackerProvider;

  private a<RewardsConfig> rewardsConfigProvider;

  private a<CallbackHost> refreshTokenDelegateProvider;

  private a<f_2> httpClientProvider;

  private a<RewardsState> rewardsRepositoryProvider;

  private a<SessionController> sessionControllerProvider;

  private a<Task> identityStoreProvider;

  private a<DelayedEmitter> rewardsLocalDataSourceProvider;

  private a<AuthInterceptor> authInterceptorProvider;

  private a<RewardsApi> rewardsApiProvider;

  private a<RewardsApiManager> rewardsApiManagerProvider;

  private DaggerRewardsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        g.b.a.a(ContextFactory.create(builder.rewardsModule));
    this.trackerProvider =
        g.b.a.a(PreferencesStoreFactory.create(builder.rewardsModule));
    this.rewardsConfigProvider =
        g.b.a.a(RewardsConfigFactory.create(builder.rewardsModule));
    this.refreshTokenDelegateProvider =
        g.b.a.a(IdentitySessionFactory.create(builder.rewardsModule, rewardsConfigProvider));
    this.httpClientProvider =
        g.b.a.a(AnalyticsTrackerFactory.create(builder.rewardsModule, rewardsConfigProvider));
    this.rewardsRepositoryProvider =
        g.b.a.a(RewardsStateFactory.create(sessionControllerProvider = g.b.a.a(IdentityAccountManagerFactory.create(builder.rewardsModule, rewardsConfigProvider))));
    this.identityStoreProvider =
        g.b.a.a(IdentityClientFactory.create(builder.rewardsModule, rewardsConfigProvider));
    this.rewardsLocalDataSourceProvider =
        g.b.a.a(DelayedEmitterFactory.create());
    this.authInterceptorProvider =
        AuthInterceptor_Factory.create(rewardsConfigProvider);
    this.rewardsApiProvider =
        g.b.a.a(RewardsApiFactory.create(builder.rewardsModule, rewardsConfigProvider, authInterceptorProvider));
    this.rewardsApiManagerProvider =
        RewardsApiManager_Factory.create(rewardsApiProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public b getTracker() {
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
  public f_2 getHttpClient() {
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

  public static final class Builder {
    private RewardsModule rewardsModule;

    private Builder() {
    }

    public RewardsComponent build() {
      if (rewardsModule == null) {
        throw new IllegalStateException(RewardsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardsComponent(this);
    }

    public Builder setModule(RewardsModule rewardsModule) {
      g.b.d_2.a(rewardsModule);
      this.rewardsModule = rewardsModule;
      return this;
    }
  }
}
