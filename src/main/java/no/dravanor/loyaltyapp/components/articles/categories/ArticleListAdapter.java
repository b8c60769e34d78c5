/*
 * Abstract RecyclerView adapter contract for an article list: a list of articles goes in, a
 * category click listener is attached, and binding to a RecyclerView takes a layout type.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public abstract class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setArticles(List<Article> articles);

    public abstract void setCategoryListener(CategoryClickListener l);

    public abstract void bindRecyclerView(RecyclerView mRecyclerView, LayoutType layoutType);
}
