/*
 * Shows one category's articles in a RecyclerView inside an MVP fragment. Its presenter comes from
 * a per-fragment component built from the activity's component. The arguments set by newInstance
 * carry the category id, an optional article to open and a filter id; onCreate reads them and
 * builds the component before the base onCreate runs. The presenter pushes articles through
 * showCategories. Article taps, whether from the adapter or from the pending id, go to the host
 * activity's OnArticleClickListener. Resume and pause are forwarded to the presenter.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpFragment;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleLayouts;
import no.dravanor.loyaltyapp.components.articles.ArticleViewIds;
import no.dravanor.loyaltyapp.components.articles.StringResources;
import no.dravanor.loyaltyapp.components.articles.injection2.Provider;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleCategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleCategoriesFragmentComponent;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesModule2;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;

public class ArticleListFragment extends MvpFragment<CategoriesView, ArticleListContract> implements CategoryClickListener, CategoriesView {
    ArticleListAdapter adapter;
    CategoryArticlesRequest viewModelFactory;
    CallbackHost identityStore;
    Task identityProvider;

    private ArticleCategoriesFragmentComponent presenterHolder;

    /**
     * Id of an article to open automatically once it appears in loaded data; it is cleared after
     * the first match, so later reloads do not open it again.
     */
    private String pendingItemId;

    private OnArticleClickListener listener;
    private RecyclerView recycler;
    private String filterId;

    public static ArticleListFragment newInstance(Category category, String scrollToItem, String filterId) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putString("model_id", category.getId());
        args.putString("item_id", scrollToItem);
        args.putString("filter_id", filterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ArticleListContract createPresenter() {
        // initPresenter sets presenterHolder in onCreate, so this must not be called before then.
        return presenterHolder.getPresenter();
    }

    private String getModelId() {
        return getArguments().getString("model_id");
    }

    private LayoutType getLayoutType() {
        // Reads the stored list/grid preference: list when it is set, grid otherwise.
        return ArticleViewPreferences.isListView(getActivity()) ? LayoutType.TYPE_LIST : LayoutType.TYPE_GRID;
    }

    @Override
    public void showCategories(List<Article> category) {
        adapter.setArticles(category);
        // Opens the pending article with a null view, as if it had been tapped, and stops at the
        // first id match; if no article matches, the id stays pending for the next delivery.
        if (pendingItemId != null) {
            for (Article article : category) {
                if (article.getId().equals(pendingItemId)) {
                    pendingItemId = null;
                    if (listener != null) {
                        listener.onArticleClicked(null, article, getModelId());
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void showSessionExpired() {
        // Shows the session-expired text as a toast; the value 1 is passed through to ToastUtils.
        app.ui.util.ToastUtils.showToastRes(getActivity(), StringResources.sessionExpiredMessage, 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnArticleClickListener; otherwise attaching fails
            // with a ClassCastException.
            listener = (ArticleListFragment.OnArticleClickListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException("activity must implement ArticlesAdapter.OnItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pendingItemId = getArguments().getString("item_id");
        filterId = getArguments().getString("filter_id");

        // The component must exist before the base onCreate runs, in case the base creates the
        // presenter there through createPresenter.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ArticleLayouts.fragmentArticleList, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped on detach so that no callback reaches an activity that has gone; both click
        // paths check for null.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on adapter having been injected in onCreate, which runs before onViewCreated.
        adapter.setCategoryListener(this);
        recycler = (RecyclerView) view.findViewById(ArticleViewIds.articleList);
        recycler.setAdapter(adapter);
        // Setting the layout manager here also rebinds all items for the chosen layout type.
        adapter.bindRecyclerView(recycler, getLayoutType());
    }

    private void initPresenter() {
        // The component is built only once per fragment instance, keyed by this category id and
        // filter id, while injection runs on every call.
        if (presenterHolder == null) {
            presenterHolder = ((ArticleCategoriesComponent) ((Provider) getActivity()).getComponent())
                    .createFragmentComponent(new ArticlesModule2(getModelId(), filterId));
        }
        presenterHolder.injectFragment(this);
    }

    @Override
    public void onCategoryClick(View v, Article article) {
        if (listener != null) {
            listener.onArticleClicked(v, article, getModelId());
        }
    }

    public interface OnArticleClickListener {
        /**
         * Callback for when an item has been selected.
         *
         * @param view      the view that is clicking
         * @param articleId the selected article
         * @param modelId   the model id
         */
        public void onArticleClicked(View view, Article articleId, String modelId);
    }
}
