/*
 * Shows article categories as swipeable tabs backed by a ViewPager and relays user actions to the
 * presenter, which answers through the view callbacks. onCreate builds the dependency component
 * and injects the fields, then wires the pager, adapter and tabs in initViews. Every resume asks
 * the presenter for categories; setData fills the adapter, binds the tabs and selects either the
 * saved page or the deep-linked collection, and each selected page reports its category back to
 * the presenter. Menu toggle, tab visibility and link handling are driven by presenter calls,
 * while subclasses can override getCategoryId and getLinkMode.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.net.URI;
import java.util.List;

import app.mvp.base.BaseListActivity;
import app.common.AppSettings;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import com.zenronix.loyaltyapp.app.R;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticlesComponentProvider;
import no.dravanor.loyaltyapp.components.articles.injection2.Provider;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleCategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleCategoriesComponentImpl;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoriesModule;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public class ArticleCategoriesActivity extends BaseListActivity<ViewPager, List<Category>, ArticleCategoriesView, ArticleCategoriesPresenter>
        implements ViewPager.OnPageChangeListener, ArticleListFragment.OnArticleClickListener, ArticleCategoriesView, Provider<ArticleCategoriesComponent> {
    /**
     * Page index to select once categories arrive; it is set from saved state, a deep-linked
     * collection, or the pager's position at save time.
     */
    private int currentPage;
    /**
     * Read only by onCreateOptionsMenu, so each change is followed by invalidateOptionsMenu to
     * redraw the menu.
     */
    private boolean viewToggleVisible;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArticlePagerAdapter pagerAdapter;

    /**
     * These package-visible fields are filled by articlesComponent.inject(this) in initComponent
     * and are null before that runs.
     */
    ErrorMessageResolver errorTranslator;
    IntentHandler sessionHandler;
    IntentHandler authHandler;
    NavigationDelegate drawerController;
    ArticleApiConfig webSettings;
    AppSettings menuHandler;

    private ArticleCategoriesComponent articlesComponent;
    /**
     * Taken from the "coll" and "item" intent extras and consumed by the next setData, but only
     * when both are non-null.
     */
    private String pendingCollectionId;
    private String pendingItemId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, since createPresenter reads it and
        // drawerController is used right after; getCategoryId and getAppLink are read here too,
        // before any view exists.
        initComponent();
        super.onCreate(savedInstanceState);
        drawerController.setContentLayout(R.layout.activity_article_categories);
        drawerController.setToolbar(R.id.toolbar);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page", 0);
        }
        initViews();
        // The deep-link ids are only stored here; they reach the adapter later, in setData.
        if (getIntent() != null && getIntent().getExtras() != null) {
            pendingCollectionId = getIntent().getExtras().getString("coll");
            pendingItemId = getIntent().getExtras().getString("item");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, but initComponent is not called again,
        // so the CategoriesModule keeps the values it was built with.
        setIntent(intent);
        pendingCollectionId = intent.getStringExtra("coll");
        pendingItemId = intent.getStringExtra("item");
        // initViews swaps in a fresh adapter and clears the tabs, and the page resets to 0 unless
        // setData later finds a pending collection.
        initViews();
        currentPage = 0;
    }

    private String getAppLink() {
        return getIntent().getStringExtra("app_link");
    }

    private void initViews() {
        viewPager = findViewById(R.id.pager);
        // Clears pages left from an earlier initViews call, which happens when onNewIntent re-runs
        // it.
        viewPager.removeAllViews();
        tabLayout = findViewById(R.id.tabs);
        // Removing before adding keeps exactly one registration of this listener, even when
        // initViews runs more than once.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = articlesComponent.getCategoriesPresenterProvider().get();
        viewPager.setPageTransformer(false, new CategoryPageTransformer());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.removeAllTabs();
    }

    private void initComponent() {
        ArticleCategoriesComponentImpl.ArticleCategoriesComponentBuilder builder = ArticleCategoriesComponentImpl.builder();
        builder.setDependencies(ArticlesComponentProvider.getComponent(getApplication()));
        builder.setActivityModule(new ArticlesModule(this));
        // The category id is null unless a subclass overrides getCategoryId; the app link and
        // authentication flag come from intent extras, with the flag defaulting to false.
        builder.setCategoriesModule(new CategoriesModule(getCategoryId(), getAppLink(), isAuthenticationRequired()));
        articlesComponent = builder.build();
        articlesComponent.inject(this);
    }

    private boolean isAuthenticationRequired() {
        return getIntent().getBooleanExtra("authentication_required", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawerController.onResume();
        // Runs on every resume, including the first after onCreate, so categories are reloaded
        // each time the activity returns to the foreground.
        refreshContent();
    }

    protected void refreshContent() {
        expandAppBar();
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadCategories();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager's live position is used rather than the field, so the page the user swiped to
        // is what gets saved.
        currentPage = viewPager.getCurrentItem();
        outState.putInt("current_page", currentPage);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = savedInstanceState.getInt("current_page", 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public ArticleCategoriesComponent getComponent() {
        return articlesComponent;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The adapter may return null for a position, and such pages are not reported to the
        // presenter.
        Category category = pagerAdapter.getCategory(position);
        if (category != null) {
            getPresenter().onCategoryClicked(category);
        }
    }

    @Override
    public void onArticleClicked(View view, Article article, String categoryId) {
        getPresenter().onArticleClicked(article, categoryId);
    }

    @Override
    public void updateArticle(Article item) {
        pagerAdapter.showArticle(item);
    }

    @Override
    public void setData(List<Category> data) {
        // If only one id is present, neither is used nor cleared, and the categories load without
        // a deep-link target.
        if (pendingCollectionId != null && pendingItemId != null) {
            pagerAdapter.setCategories(data, pendingCollectionId, pendingItemId);
            // The found index becomes the page that restoreSelectedPage selects just below.
            currentPage = pagerAdapter.indexOfCategory(pendingCollectionId);
            pendingCollectionId = null;
            pendingItemId = null;
        } else {
            pagerAdapter.setCategories(data, null, null);
        }
        // Tabs are bound after the adapter has its categories, so the tab titles match the new
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        restoreSelectedPage();
    }

    @Override
    public void showMessage() {
        ToastUtils.showToastRes(this, R.string.message_please_login, Toast.LENGTH_LONG);
    }

    @Override
    public void startAuthentication() {
        authHandler.cancel();
    }

    @Override
    public void onSessionExpired() {
        sessionHandler.cancel();
    }

    @Override
    protected void onLoginRequired() {
        getPresenter().onLoginRequested();
    }

    @Override
    public ArticleCategoriesPresenter createPresenter() {
        return articlesComponent.getCategoryRepository();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article_categories, menu);
        menuHandler.inflateMenu(menu, getMenuInflater());
        // The icon shows the mode the toggle switches to: when isListView is true, the grid icon
        // appears, and otherwise the list icon.
        if (viewToggleVisible) {
            MenuItem toggleItem = menu.findItem(R.id.view_type_toggle);
            toggleItem.setVisible(true);
            toggleItem.setIcon(ContextCompat.getDrawable(this,
                    ArticleViewPreferences.isListView(this) ? R.drawable.ic_view_type_grid : R.drawable.ic_view_type_list));
        } else {
            menu.findItem(R.id.view_type_toggle).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.view_type_toggle) {
            getPresenter().onViewToggleClicked();
            return true;
        }
        // The handlers are tried in order and the chain stops at the first that returns true, with
        // the base class as the fallback.
        return menuHandler.handleMenuItem(item, this) || drawerController.onMenuItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    public void openFilePreview(String url, String fileType, String category) {
        startActivity(FilePreviewActivity.createIntent(this, url, fileType, category));
        // With no category pages the activity finishes after starting the preview, so going back
        // skips the empty list.
        if (pagerAdapter.getCount() == 0) {
            finish();
        }
    }

    @Override
    public void toggleViewType() {
        ArticleViewPreferences.toggleViewType(this);
        // Resetting the adapter rebuilds the pages in the new view mode, and invalidating the menu
        // swaps the toggle icon.
        pagerAdapter.reset();
        invalidateOptionsMenu();
    }

    @Override
    public void showViewToggle() {
        viewToggleVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void hideViewToggle() {
        viewToggleVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // Scroll plus enter-always lets the toolbar hide on scroll and reappear as soon as the
        // user scrolls back, while the tabs are shown.
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    private void restoreSelectedPage() {
        // setCurrentItem notifies listeners only when the page actually changes, so when the pager
        // already sits on currentPage (for example both 0 after a fresh load), onPageSelected is
        // called directly so the presenter still receives the current category.
        if (viewPager.getCurrentItem() != currentPage) {
            viewPager.setCurrentItem(currentPage);
        } else {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    protected final void expandAppBar() {
        AppBarLayout layout = findViewById(R.id.appBarLayout);
        layout.setExpanded(true, true);
    }

    private void setToolbarScrollFlags(int flags) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) findViewById(R.id.toolbar)
                .getLayoutParams();
        params.setScrollFlags(flags);
    }

    public void openInBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void openWebDetails(URI url, String header) {
        Intent intent = WebDetailsActivity.createIntent(this, url, header, webSettings.isDarkModeEnabled(), webSettings.isTrackingEnabled());
        startActivity(intent);
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean withPreference) {
        // The withPreference flag is ignored; every error goes through errorTranslator.
        return errorTranslator.describeError(throwable);
    }

    /**
     * Called from initComponent before super.onCreate, so an override cannot rely on anything set
     * up later in onCreate.
     */
    protected String getCategoryId() {
        return null;
    }

    /**
     * openLink checks this on every call; returning Browser hands links to an external app instead
     * of WebDetailsActivity.
     */
    protected LinkOpenMode getLinkMode() {
        return LinkOpenMode.Webview;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.article_categories_title);
    }

    @Override
    protected String getSubtitleText() {
        return getString(R.string.articles_description);
    }

    @Override
    public void openLink(String url, String header) {
        // A mode that matches neither branch, such as null from an override, opens nothing;
        // URI.create throws IllegalArgumentException for a malformed url in the web view branch.
        if (getLinkMode() == LinkOpenMode.Webview) {
            openWebDetails(URI.create(url), header);
        } else if (getLinkMode() == LinkOpenMode.Browser) {
            openInBrowser(Uri.parse(url));
        }
    }

    public enum LinkOpenMode {
        /**
         * Will always open links in the WebView
         */
        Webview,
        /**
         * Will always open links in the browser.
         */
        Browser
    }

}
