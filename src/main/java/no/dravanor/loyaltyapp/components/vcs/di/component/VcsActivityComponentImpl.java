/*
 * Builds the screen-level object graph on top of an app-level component. The builder must receive
 * both a VcsModule and a VcsAppComponent before build. initialize then wraps the app component's
 * manager, storage and helper getters in providers and feeds them to the presenter factory. The
 * presenter is memoized, so every getPresenter call on one instance returns the same presenter.
 * The upstream objects are fetched from the app component when that presenter is first made.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import app.analytics.api.UpdateTrackerApi;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsModule;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsPresenterFactory;

public final class VcsActivityComponentImpl implements VcsActivityComponent {
  private javax.inject.Provider<VcsManager> vcsManagerProvider;

  private javax.inject.Provider<UpdateChecker> storageProvider;

  private javax.inject.Provider<UpdateTrackerApi> helperProvider;

  private javax.inject.Provider<VcsPresenter> presenterProvider;

  private VcsActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each wrapper reads the app component from the builder once, at initialize time, and
    // delegates to it on each get.
    this.vcsManagerProvider =
        new dagger.internal.Factory<VcsManager>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public VcsManager get() {
            VcsManager manager = appComponent.getVcsManager();
            // A null from the app component fails here with NullPointerException instead of
            // reaching the presenter.
            dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
          }
        };

    this.storageProvider =
        new dagger.internal.Factory<UpdateChecker>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public UpdateChecker get() {
            UpdateChecker storage = appComponent.getStorage();
            dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable component method");
            return storage;
          }
        };

    this.helperProvider =
        new dagger.internal.Factory<UpdateTrackerApi>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public UpdateTrackerApi get() {
            UpdateTrackerApi helper = appComponent.getHelper();
            dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
            return helper;
          }
        };

    // DoubleCheck caches the first presenter, so the three upstream providers are each asked once
    // per component instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            VcsPresenterFactory.create(
                builder.module, vcsManagerProvider, storageProvider, helperProvider));
  }

  @Override
  public VcsPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(VcsActivity activity) {
    // Applies a no-op injector, so this call sets no fields on the activity.
    dagger.internal.MembersInjectors.noOp().injectMembers(activity);
  }

  public static final class Builder {
    private VcsModule module;

    private VcsAppComponent appComponent;

    private Builder() {}

    public Builder setModule(VcsModule module) {
      // Throws NullPointerException at once on a null module rather than waiting for build.
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setAppComponent(VcsAppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public VcsActivityComponent build() {
      // Missing dependencies are caught only here; the setters already reject null arguments.
      if (module == null) {
        throw new IllegalStateException(VcsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(VcsAppComponent.class.getCanonicalName() + " must be set");
      }
      return new VcsActivityComponentImpl(this);
    }
  }
}
