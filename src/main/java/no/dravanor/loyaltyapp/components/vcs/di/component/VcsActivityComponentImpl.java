package no.dravanor.loyaltyapp.components.vcs.di.component;

import l.a.a.a.a.a.h_2;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsModule;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsPresenterFactory;

public final class VcsActivityComponentImpl implements VcsActivityComponent {
  private i.a.a<VcsManager> vcsManagerProvider;

  private i.a.a<UpdateChecker> storageProvider;

  private i.a.a<h_2> helperProvider;

  private i.a.a<VcsPresenter> presenterProvider;

  private VcsActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.vcsManagerProvider =
        new g.b.b<VcsManager>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public VcsManager get() {
            VcsManager manager = appComponent.getVcsManager();
            g.b.d_2.b(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
          }
        };

    this.storageProvider =
        new g.b.b<UpdateChecker>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public UpdateChecker get() {
            UpdateChecker storage = appComponent.getStorage();
            g.b.d_2.b(storage, "Cannot return null from a non-@Nullable component method");
            return storage;
          }
        };

    this.helperProvider =
        new g.b.b<h_2>() {
          private final VcsAppComponent appComponent = builder.appComponent;

          @Override
          public h_2 get() {
            h_2 helper = appComponent.getHelper();
            g.b.d_2.b(helper, "Cannot return null from a non-@Nullable component method");
            return helper;
          }
        };

    this.presenterProvider =
        g.b.a.a(
            VcsPresenterFactory.create(
                builder.module, vcsManagerProvider, storageProvider, helperProvider));
  }

  @Override
  public VcsPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(VcsActivity activity) {
    g.b.c_2.b().injectMembers(activity);
  }

  public static final class Builder {
    private VcsModule module;

    private VcsAppComponent appComponent;

    private Builder() {}

    public Builder setModule(VcsModule module) {
      g.b.d_2.a(module);
      this.module = module;
      return this;
    }

    public Builder setAppComponent(VcsAppComponent appComponent) {
      g.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public VcsActivityComponent build() {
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
