/*
 * Shows articles without images in a RecyclerView, either as a two-column staggered grid or as a
 * vertical list, switched by bindRecyclerView. Grid cells show the title, a plain-text lead and
 * the date; list rows show only the title and the date. The date comes from the article's time
 * value, formatted with dateFormat and locale. Taps go to the CategoryClickListener given to
 * setCategoryListener.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.ArticleLayouts;
import no.dravanor.loyaltyapp.components.articles.ArticleViewIds;
import no.dravanor.loyaltyapp.components.articles.DateFormatHelper;
import no.dravanor.loyaltyapp.components.articles.HtmlHelper;
import no.dravanor.loyaltyapp.components.articles.api.Article;

/**
 * Article list adapter without images
 */
public class ArticleListAdapter2 extends ArticleListAdapter {
    protected String dateFormat;
    protected boolean showDate;
    protected boolean showLead;

    protected Locale locale;

    /**
     * onCreateViewHolder and onBindViewHolder both read this, so a holder must be bound under the
     * same value it was created with.
     */
    protected LayoutType layoutType = LayoutType.TYPE_LIST;
    /**
     * Empty until setArticles is called, so nothing is shown before then; the list passed in is
     * kept by reference.
     */
    protected List<Article> articles;
    protected CategoryClickListener listener;

    public ArticleListAdapter2(String dateFormat, Locale locale, boolean showDate, boolean showLead) {
        this.dateFormat = dateFormat;
        articles = Collections.emptyList();
        this.locale = locale;
        this.showDate = showDate;
        this.showLead = showLead;
    }

    @Override
    public void bindRecyclerView(RecyclerView recycler, LayoutType view) {
        layoutType = view;
        // Grid gets two vertical staggered columns and anything else a linear list;
        // notifyDataSetChanged then rebinds all items for the new layout.
        recycler.setLayoutManager(view == LayoutType.TYPE_GRID ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(recycler.getContext()));
        notifyDataSetChanged();
    }

    @Override
    public void setArticles(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public void setCategoryListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * The date is taken from getTime, not from the start or end date, and is formatted with
     * dateFormat and locale; when showDate is off or there is no time, the view is hidden.
     */
    protected void bindDate(final Article article, final TextView textView) {
        if (showDate && hasText(article.getTime())) {
            textView.setText(DateFormatHelper.Companion.formatDate(article.getTime(), dateFormat, locale));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    protected void bindGridItem(GridHolder holder, final Article article) {
        holder.title.setText(article.getTitle());
        // The lead may contain HTML, so it is converted to plain text before display; when the
        // flag is off or the lead is empty, the view is hidden so a recycled cell does not keep an
        // earlier lead.
        if (showLead && !TextUtils.isEmpty(article.getLead())) {
            holder.lead.setText(HtmlHelper.Companion.toPlainText(article.getLead()));
            holder.lead.setVisibility(View.VISIBLE);
        } else {
            holder.lead.setVisibility(View.GONE);
        }
        bindDate(article, holder.date);

        holder.itemView.setOnClickListener(view -> dispatchGridClick(article, view));
    }

    /**
     * List rows have no lead view, so showLead has no effect here.
     */
    protected void bindListItem(ListHolder holder, final Article article) {
        holder.title.setText(article.getTitle());
        bindDate(article, holder.date);

        holder.itemView.setOnClickListener(view -> dispatchListClick(article, view));
    }

    /**
     * True only for a non-null, non-empty string.
     */
    protected boolean hasText(String typeName) {
        if (typeName != null && !typeName.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Grid and list taps both reach the same listener callback, and both are skipped while no
     * listener is set.
     */
    private void dispatchGridClick(final Article article, View view) {
        if (listener != null) {
            listener.onCategoryClick(view, article);
        }
    }

    private void dispatchListClick(final Article article, View view) {
        if (listener != null) {
            listener.onCategoryClick(view, article);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Article article = articles.get(position);
        // The cast relies on the holder having been created under this same layoutType.
        if (layoutType == LayoutType.TYPE_GRID) {
            bindGridItem((GridHolder) holder, article);
        } else {
            bindListItem((ListHolder) holder, article);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored; layoutType alone picks the item layout.
        if (layoutType == LayoutType.TYPE_GRID) {
            return new GridHolder(inflater.inflate(ArticleLayouts.gridItem, parent, false));
        } else {
            return new ListHolder(inflater.inflate(ArticleLayouts.listItem, parent, false));
        }
    }

    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;

        public ListHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(ArticleViewIds.title);
            date = (TextView) view.findViewById(ArticleViewIds.date);
        }
    }

    /**
     * Grid cells add the lead view that list rows lack.
     */
    public static class GridHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView lead;
        public TextView date;

        public GridHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(ArticleViewIds.title);
            lead = (TextView) view.findViewById(ArticleViewIds.lead);
            date = (TextView) view.findViewById(ArticleViewIds.date);
        }
    }
}
