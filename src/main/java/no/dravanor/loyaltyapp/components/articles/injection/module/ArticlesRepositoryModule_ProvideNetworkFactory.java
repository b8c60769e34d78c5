/*
 * Adapts ArticlesModule2.defaultImageSize to a Dagger Factory of ImageInfo that needs no other
 * providers; each get() asks the module and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public final class ArticlesRepositoryModule_ProvideNetworkFactory
    implements Factory<ImageInfo> {
  private final ArticlesModule2 module;

  public ArticlesRepositoryModule_ProvideNetworkFactory(ArticlesModule2 module) {
    this.module = module;
  }

  @Override
  public ImageInfo get() {
    // The module is called anew on every get(), and this factory stores no value.
    ImageInfo provided = module.defaultImageSize();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ImageInfo> create(ArticlesModule2 module) {
    return new ArticlesRepositoryModule_ProvideNetworkFactory(module);
  }
}
