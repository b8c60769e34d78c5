/*
 * Builds activity-bound objects for the article screens from the activity given to the constructor
 * and an ArticleApiConfig. The mapper receives the config's base URL, the navigator, both
 * interceptors, a new PdfUrlResolver and the activity. The two IntentHandler methods and the
 * NavigationDelegate method each ask a factory taken from the config to create an object for the
 * activity. The fragment manager is the activity's support fragment manager.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.PdfUrlResolver;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public class ArticlesModule {

  /**
   * Held for the module's lifetime and handed to every object the module creates.
   */
  private AppCompatActivity activity;

  public ArticlesModule(AppCompatActivity appCompatActivity) {
    this.activity=appCompatActivity;
  }

  public ArticleMapper provideArticlePresenter(ArticleApiConfig config,
      ArticleNavigator navigator,
      HeaderInterceptor headerFactory,
      LanguageInterceptor articleFactory){
    return new ArticleMapper(
        config.getApiBaseUrl(),
        navigator,
        headerFactory,
        articleFactory,
        new PdfUrlResolver(),
        activity);
  }

  public IntentHandler provideSessionStore(ArticleApiConfig config){
    return config.getAuthenticationNavigatorFactory().createPresenter(activity);
  }

  public FragmentManager provideFragmentManager(){
    return activity.getSupportFragmentManager();
  }

  public IntentHandler provideIdentityRepository(ArticleApiConfig config){
    return config.getGuestAuthenticationNavigatorFactory().createPresenter(activity);
  }

  public NavigationDelegate provideDataStore(ArticleApiConfig config){
    return config.getMainNavigationDelegateFactory().create(activity);
  }

}
