/*
 * Wires the file preview screen's objects with Dagger. The Builder collects an
 * ArticlesDependencies instance, build() checks it and creates the component, and the constructor
 * runs initialize so every provider exists before any caller can reach the component. Two
 * providers ask that dependencies object on each get() for a resolver and a downloader, rejecting
 * null. The resolver provider feeds the members injector behind inject, and the downloader
 * provider feeds the ArticleFactory provider behind getArticlePresenter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import app.ui.util.ErrorMessageResolver;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.article.ArticlePresenter;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticleFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesPresenterModule;

public final class DaggerFilePreviewComponent implements FilePreviewComponent {
  private Provider<FileDownloader> categoriesProvider;
  private Provider<ErrorMessageResolver> articleStoreProvider;
  private Provider<ArticlePresenter> articlePresenterProvider;
  private MembersInjector<FilePreviewActivity> filePreviewInjector;

  private DaggerFilePreviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public ArticlePresenter getArticlePresenter() {
    // Asks the ArticleFactory provider built in initialize for a presenter on every call.
    return articlePresenterProvider.get();
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    // Fills the activity's fields through the injector that was wired to articleStoreProvider.
    filePreviewInjector.injectMembers(activity);
  }

  private void initialize(final Builder builder) {
    this.articleStoreProvider = new Factory<ErrorMessageResolver>() {
      // Captures the builder's dependencies once, so later changes to the builder do not reach
      // this provider; build() has already ensured the value is non-null.
      private final ArticlesDependencies dependencies = builder.dependencyModule;
      @Override
      public ErrorMessageResolver get() {
        ErrorMessageResolver result = dependencies.getApiService();
        // The dependencies object is asked again on every get(), and a null answer fails here with
        // NullPointerException instead of reaching the activity.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
      }
    };
    // Must follow the assignment of articleStoreProvider, because create receives the field's
    // current value and would get null if called earlier.
    this.filePreviewInjector = FilePreviewActivity_MembersInjector.create(articleStoreProvider);
    this.categoriesProvider = new Factory<FileDownloader>() {
      private final ArticlesDependencies dependencies = builder.dependencyModule;
      @Override
      public FileDownloader get() {
        FileDownloader result = dependencies.getCategoryNavigator();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
      }
    };
    this.articlePresenterProvider = ArticleFactory.create(builder.articleModule, categoriesProvider);
  }

  public static final class Builder {
    private ArticlesPresenterModule articleModule;
    private ArticlesDependencies dependencyModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setModule(ArticlesModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setArticlesModule(ArticlesDependencies appModule) {
      this.dependencyModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FilePreviewComponent build() {
      // No builder method sets articleModule, so build always falls back to a new default
      // instance.
      if (articleModule == null) {
        this.articleModule = new ArticlesPresenterModule();
      }
      // The dependencies have no default, so building without setArticlesModule fails with
      // IllegalStateException naming the missing type.
      if (dependencyModule == null) {
        throw new IllegalStateException(ArticlesDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilePreviewComponent(this);
    }
  }
}
