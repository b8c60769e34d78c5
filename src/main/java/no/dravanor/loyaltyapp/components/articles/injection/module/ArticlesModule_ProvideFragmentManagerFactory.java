/*
 * Exposes ArticlesModule.provideFragmentManager as a Dagger Factory that needs no other providers;
 * each get() returns the support fragment manager of the activity the module holds.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlesModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final ArticlesModule module;

  public ArticlesModule_ProvideFragmentManagerFactory(ArticlesModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    FragmentManager provided = module.provideFragmentManager();
    // A null manager from the activity fails here with NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<FragmentManager> create(ArticlesModule module) {
    return new ArticlesModule_ProvideFragmentManagerFactory(module);
  }
}
