/*
 * Shows articles with images in a RecyclerView, either as a two-column staggered grid or as a
 * single-column list, chosen by bindRecyclerView. onCreateViewHolder inflates the holder for the
 * current layoutType, and onBindViewHolder casts to that same holder kind and fills in the title,
 * lead and image. Grid items also get date, time and place rows. Images come from the article's
 * list image or from the fallback and are fetched through Picasso, sized to the screen width. Taps
 * go to the CategoryClickListener given to setCategoryListener.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleDimens;
import no.dravanor.loyaltyapp.components.articles.ArticleLayouts;
import no.dravanor.loyaltyapp.components.articles.ArticleViewIds;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public class ArticleImageAdapter extends ArticleListAdapter {
    protected final Picasso picasso;

    /**
     * When empty, bindDates shows the raw start and end strings instead of formatted ones.
     */
    protected String dateFormat = "";
    protected boolean showDates;
    protected boolean showTimes;
    protected boolean showPlaces;
    protected boolean showLeads;

    /**
     * Both onCreateViewHolder and onBindViewHolder read this, so a holder must be created and
     * bound under the same value; bindRecyclerView changes it and rebinds everything.
     */
    protected LayoutType layoutType = LayoutType.TYPE_LIST;

    protected final ImageInfo fallbackImage;

    /**
     * Starts as an empty list, so getItemCount is 0 before setArticles; the list passed in is held
     * by reference, and its size drives getItemCount.
     */
    protected List<Article> articles;
    protected CategoryClickListener listener;

    /**
     * Display width in pixels, read once when the adapter is created; grid and list images both
     * request it as their width, even in the two-column grid.
     */
    protected int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public ArticleImageAdapter(
            Picasso picasso,
            ImageInfo fallbackImage,
            boolean showDates,
            boolean showTimes,
            boolean showPlaces,
            boolean showLeads,
            String dateFormat) {
        this.picasso = picasso;
        this.fallbackImage = fallbackImage;
        this.showDates = showDates;
        this.showTimes = showTimes;
        this.showPlaces = showPlaces;
        this.showLeads = showLeads;
        this.dateFormat = dateFormat;
        articles = Collections.emptyList();
    }

    @Override
    public void bindRecyclerView(RecyclerView recycler, LayoutType view) {
        layoutType = view;
        // Grid means two vertical staggered columns; any other LayoutType gets a vertical linear
        // list.
        recycler.setLayoutManager(view == LayoutType.TYPE_GRID ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(recycler.getContext()));
        // Existing holders were bound for the previous layout, so every item is rebound.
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

    protected void bindGridItem(final ImageGridHolder holder, final Article article) {
        holder.title.setText(article.getTitle());
        // Each of these three helpers hides its whole row when its flag is off or its value is
        // missing.
        bindDates(article, holder.dateLayout, holder.startDate, holder.endDate);
        bindTime(article, holder.timeLayout, holder.time);
        bindPlace(article, holder.placeLayout, holder.place);
        // The lead shows only when showLeads is on and the lead is non-empty; otherwise it is set
        // to GONE, so a recycled holder that showed a lead before takes no space for it.
        if (showLeads && !TextUtils.isEmpty(article.getLead())) {
            holder.lead.setText(article.getLead());
            holder.lead.setVisibility(View.VISIBLE);
        } else {
            holder.lead.setVisibility(View.GONE);
        }
        bindGridImage(holder, article);

        // The lambda captures this article, so the listener receives the item most recently bound
        // to this holder.
        holder.itemView.setOnClickListener(view -> dispatchGridClick(article, view));
    }

    protected void bindGridImage(final ImageGridHolder holder, final Article article) {
        ImageInfo image = getImage(article);
        Rect bounds = image.getBounds();

        // The ratio is the image bounds' height over width: bounds 800 wide and 600 high give
        // 0.75, so the view can reserve its height before the image arrives.
        holder.image.setHeightRatio(((double) bounds.height() / bounds.width()));
        holder.image.setBackgroundResource(ArticleDimens.CARD_ELEVATION);
        // Clears the picture left over from the article this recycled holder showed before, until
        // the new load finishes.
        holder.image.setImageDrawable(null);

        // The target height keeps the aspect ratio at screen width: with screenWidth 1080 and
        // bounds of 800 by 600, the height is 1080 * 600 / 800 = 810.
        loadImage(holder.image, image.getUrl(), screenWidth, (int) ((double) screenWidth * bounds.height() / bounds.width()));
    }

    /**
     * Works like bindGridImage but sets no height ratio, since the list holder uses a plain
     * ImageView.
     */
    protected void bindListImage(final ImageListHolder holder, final Article article) {
        ImageInfo image = getImage(article);
        Rect bounds = image.getBounds();

        holder.image.setBackgroundResource(ArticleDimens.CARD_ELEVATION);
        holder.image.setImageDrawable(null);

        loadImage(holder.image, image.getUrl(), screenWidth, (int) ((double) screenWidth * bounds.height() / bounds.width()));
    }

    protected void bindListItem(ImageListHolder holder, final Article article) {
        holder.title.setText(article.getTitle());
        if (showLeads && !TextUtils.isEmpty(article.getLead())) {
            holder.lead.setText(article.getLead());
            holder.lead.setVisibility(View.VISIBLE);
        } else {
            holder.lead.setVisibility(View.GONE);
        }
        bindListImage(holder, article);

        holder.itemView.setOnClickListener(view -> dispatchTextClick(article, view));
    }

    protected void bindPlace(final Article article, final LinearLayout layout, final TextView textView) {
        if (showPlaces && hasText(article.getPlace())) {
            // The TextView's layout text serves as the format pattern for the place;
            // formatTemplate keeps it.
            textView.setText(String.format(formatTemplate(textView), article.getPlace()));
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    protected void bindDates(final Article article, final LinearLayout layout, final TextView startView, final TextView endView) {
        // Both the start and the end date must be present; with only one of them the whole date
        // row is hidden.
        if (showDates && hasText(article.getEndDate()) && hasText(article.getStartDate())) {
            // A non-empty dateFormat asks the article for formatted values; an empty one shows the
            // values as stored.
            if (!dateFormat.isEmpty()) {
                startView.setText(article.getStartDateFormatted(dateFormat));
                endView.setText(article.getEndDateFormatted(dateFormat));
            } else {
                startView.setText(article.getStartDate());
                endView.setText(article.getEndDate());
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    protected void bindTime(final Article article, final LinearLayout layout, final TextView textView) {
        if (showTimes && hasText(article.getTime())) {
            textView.setText(String.format(formatTemplate(textView), article.getTime()));
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the pattern used with String.format. On the first call it stores the view's current
     * text, from the layout, in the view's tag; later calls read the tag, because setText has
     * replaced the text by then. For example, a layout text of "Time: %s" is tagged once and bound
     * as "Time: 18:00", and on a rebind the tag still gives "Time: %s".
     */
    private String formatTemplate(final TextView textView) {
        Object template = textView.getTag();
        if (template == null) {
            template = textView.getText().toString();
            textView.setTag(template);
        }
        return template.toString();
    }

    /**
     * A zero or negative size falls back to 500 pixels, so a height computed as 0 loads at the
     * given width by 500. onlyScaleDown makes Picasso shrink larger images to the target but never
     * enlarge smaller ones.
     */
    protected void loadImage(final ImageView view, final String uri, final int width, final int height) {
        final int actualWidth = width > 0 ? width : 500;
        final int actualHeight = height > 0 ? height : 500;
        picasso.load(uri).resize(actualWidth, actualHeight).onlyScaleDown().into(view, new Callback() {
            @Override
            public void onSuccess() {
                // After a successful load, the background set by the bind method is replaced; on
                // error, nothing changes.
                view.setBackgroundResource(ArticleDimens.DIVIDER_HEIGHT);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Uses the article's list image, or fallbackImage when the article has none.
     */
    protected ImageInfo getImage(final Article article) {
        ImageInfo image = article.getListImage();

        return image == null ? fallbackImage : image;
    }

    /**
     * True only for a non-null, non-empty string; whitespace counts as text.
     */
    protected boolean hasText(String typeName) {
        if (typeName != null && !typeName.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Both dispatch methods forward to the listener only while one is set, so taps before
     * setCategoryListener are ignored.
     */
    private void dispatchGridClick(final Article article, View view) {
        if (listener != null) {
            listener.onCategoryClick(view, article);
        }
    }

    private void dispatchTextClick(final Article article, View view) {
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

        // The cast assumes the holder came from onCreateViewHolder under the same layoutType.
        if (layoutType == LayoutType.TYPE_GRID) {
            bindGridItem((ImageGridHolder) holder, article);
        } else {
            bindListItem((ImageListHolder) holder, article);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is not used; the holder kind depends only on layoutType.
        if (layoutType == LayoutType.TYPE_GRID) {
            return new ImageGridHolder(inflater.inflate(ArticleLayouts.imageGridItem, parent, false));
        } else {
            return new ImageListHolder(inflater.inflate(ArticleLayouts.imageListItem, parent, false));
        }
    }

    /**
     * Holds the image, title and lead views of one list row, looked up once per inflated row.
     */
    public static class ImageListHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView lead;

        public ImageListHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(ArticleViewIds.image);
            title = (TextView) view.findViewById(ArticleViewIds.title);
            lead = (TextView) view.findViewById(ArticleViewIds.lead);
        }
    }

    /**
     * Views of one grid item; each LinearLayout wraps one row (dates, time or place) that the bind
     * helpers show or hide as a whole.
     */
    public static class ImageGridHolder extends RecyclerView.ViewHolder {
        public DynamicHeightImageView image;
        public TextView title;
        public TextView lead;
        public LinearLayout dateLayout;
        public LinearLayout timeLayout;
        public LinearLayout placeLayout;
        public TextView startDate;
        public TextView endDate;
        public TextView time;
        public TextView place;

        public ImageGridHolder(View view) {
            super(view);

            image = (DynamicHeightImageView) view.findViewById(ArticleViewIds.image);
            title = (TextView) view.findViewById(ArticleViewIds.title);
            lead = (TextView) view.findViewById(ArticleViewIds.lead);
            dateLayout = (LinearLayout) view.findViewById(ArticleViewIds.dateContainer);
            timeLayout = (LinearLayout) view.findViewById(ArticleViewIds.timeContainer);
            placeLayout = (LinearLayout) view.findViewById(ArticleViewIds.placeContainer);
            startDate = (TextView) view.findViewById(ArticleViewIds.startDate);
            endDate = (TextView) view.findViewById(ArticleViewIds.endDate);
            time = (TextView) view.findViewById(ArticleViewIds.time);
            place = (TextView) view.findViewById(ArticleViewIds.place);
        }
    }
}
