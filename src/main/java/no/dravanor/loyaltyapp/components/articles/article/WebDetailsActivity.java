/*
 * Shows one web page in a CustomWebViewFragment hosted by a plain activity. The intent carries the
 * URL as a string, a header used as the title, and dark mode and tracking flags. onCreate injects
 * the mapper and config, then either reuses the fragment the fragment manager restored or creates
 * a new one and loads the page into it. Back presses go to the web view's history first.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.net.URI;

import app.analytics.Analytics;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.ArticleLayouts;
import no.dravanor.loyaltyapp.components.articles.ArticleViewIds;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.injection.WebDetailsComponentImpl;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticlesComponentProvider;

/** One article's web page, titled with the article's title (ArticleCategoriesActivity.openWebDetails). */
public class WebDetailsActivity extends AppCompatActivity {

    /**
     * Intent extra keys: createIntent writes them and onCreate reads them.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_HEADER = "header";
    private static final String EXTRA_DARK_MODE = "dark_mode";
    private static final String EXTRA_TRACKING = "tracking";

    ArticleMapper articleMapper;
    Analytics analytics;
    ArticleApiConfig config;

    private CustomWebViewFragment fragment;

    /**
     * The URI is stored as its string and parsed again with URI.create in onCreate.
     */
    public static Intent createIntent(Context context, URI url, String header, boolean darkMode, boolean tracking) {
        return new Intent(context, WebDetailsActivity.class)
                .putExtra(EXTRA_URL, url.toString())
                .putExtra(EXTRA_HEADER, header)
                .putExtra(EXTRA_DARK_MODE, darkMode)
                .putExtra(EXTRA_TRACKING, tracking);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before config and articleMapper are read below.
        WebDetailsComponentImpl.builder()
                .setActivityModule(new ArticlesModule(this))
                .setDependencies(ArticlesComponentProvider.getComponent(getApplication()))
                .build()
                .inject(this);
        setContentView(ArticleLayouts.activityWebDetails);
        setTitle(getIntent().getStringExtra(EXTRA_HEADER));

        // A fragment that the fragment manager restored is reused as it is. setupWebView runs only
        // for a newly created fragment.
        Fragment existing = getSupportFragmentManager().findFragmentById(ArticleViewIds.webContainer);
        if (existing instanceof CustomWebViewFragment) {
            fragment = (CustomWebViewFragment) existing;
        } else {
            boolean tracking = getIntent().getBooleanExtra(EXTRA_TRACKING, false);
            fragment = CustomWebViewFragment.newInstance(getIntent().getBooleanExtra(EXTRA_DARK_MODE, false), tracking,
                    config.getLinkProcessor());
            // commitNow attaches the fragment immediately, before setupWebView is given it.
            getSupportFragmentManager().beginTransaction().replace(ArticleViewIds.webContainer, fragment).commitNow();
            // The same link processor goes to both the fragment and the mapper. The tracking flag
            // is read once and shared between them.
            articleMapper.setupWebView(fragment, URI.create(getIntent().getStringExtra(EXTRA_URL)),
                    config.getLinkProcessor(), null, tracking);
        }
    }

    @Override
    public void onBackPressed() {
        // With no fragment, or when goBack returns false because there is no history left, the
        // activity handles back in the default way.
        if (fragment == null || !fragment.goBack()) {
            super.onBackPressed();
        }
    }
}
