/*
 * Turns pages of offers into OfferItem rows and republishes the whole row list through DiffAdapter
 * after every change, so the grid receives item-level updates. The loading flag adds one full-span
 * row after the offers. The like-button flag and single-column mode are not part of the rows, so
 * they are handed to each holder at bind time and force a full redraw when they change.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import offers.AppConfig;
import offers.LayoutIds;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;
import no.dravanor.loyaltyapp.components.offers.tools.recycler.DiffAdapter;
import no.dravanor.loyaltyapp.components.offers.views.offers.items.BaseSpanItem;
import no.dravanor.loyaltyapp.components.offers.views.offers.items.FullSpanItem;
import no.dravanor.loyaltyapp.components.offers.views.offers.items.OfferItem;

/**
 * The offers grid: a card per offer (its texts from the list schema, its status, the like button for
 * a logged-in member) and, while the next page loads, a full-width loading row.
 */
public final class OffersAdapter extends DiffAdapter<BaseSpanItem.SpanViewHolder, BaseSpanItem> {

    /**
     * This is the view type of offer cards, and every other type is built as the loading row.
     */
    private static final int TYPE_OFFER = 1;

    private final Context context;
    private final AppConfig config;
    private final OfferCardFactory cardFactory;
    private final Function2<? super Integer, ? super ImageView, Unit> onOfferClick;
    private final Function2<? super Integer, ? super Boolean, Unit> onLikeClick;
    /**
     * This list holds only offer rows, and the loading row is added on each publish, which keeps
     * an offer's index here equal to its adapter position.
     */
    private final List<OfferItem> offers = new ArrayList<>();
    private boolean showLikeButton;
    private boolean loading;
    private boolean singleColumn;

    public OffersAdapter(Context context, boolean showLikeButton, AppConfig config, OfferCardFactory cardFactory,
                         Function2<? super Integer, ? super ImageView, Unit> onOfferClick,
                         Function2<? super Integer, ? super Boolean, Unit> onLikeClick) {
        this.context = context;
        this.showLikeButton = showLikeButton;
        this.config = config;
        this.cardFactory = cardFactory;
        this.onOfferClick = onOfferClick;
        this.onLikeClick = onLikeClick;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows or removes the loading row at the end. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // The list is republished so that the diff inserts or removes just the loading row.
        publish();
    }

    public void setShowLikeButton(boolean show) {
        if (show != showLikeButton) {
            showLikeButton = show;
            // The diff can't see this change because the flag isn't stored in the items, so every
            // row must rebind.
            notifyDataSetChanged();
        }
    }

    /** One column shows the cards large (large image and texts). */
    public void setLayoutMode(int spanSize) {
        // For example, a span size of 2 or 3 means grid mode, and only 1 turns on the large
        // single-column cards.
        boolean single = spanSize == 1;
        if (single != singleColumn) {
            singleColumn = single;
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        offers.clear();
        loading = false;
        publish();
    }

    public void setItems(List<OfferRRO> items) {
        offers.clear();
        // Clearing and then appending publishes once, so the diff sees the whole replacement in
        // one step.
        appendItems(items);
    }

    public void appendItems(List<OfferRRO> items) {
        for (OfferRRO offer : items) {
            offers.add(new OfferItem(offer, cardFactory.resolveCard(offer)));
        }
        publish();
    }

    public void setLiked(int offerId, boolean liked) {
        for (int i = 0; i < offers.size(); i++) {
            OfferItem item = offers.get(i);
            if (item.getSpanSize() == offerId) {
                // The item is changed in place, so no new diff runs and only its row is redrawn.
                item.setLiked(liked);
                notifyItemChanged(i);
            }
        }
    }

    private void publish() {
        List<BaseSpanItem> items = new ArrayList<>(offers);
        if (loading) {
            items.add(new FullSpanItem());
        }
        submitItems(items);
    }

    @Override
    public int getItemCount() {
        // These lookups read the published list, which includes the loading row.
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getDiffId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getViewType();
    }

    @Override
    public BaseSpanItem.SpanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_OFFER) {
            OfferItem.OfferViewHolder holder = new OfferItem.OfferViewHolder(inflater.inflate(LayoutIds.offerItem, parent, false));
            // Click handlers are attached once per holder, not on each bind: image clicks go to
            // onOfferClick and info clicks go to onLikeClick.
            holder.setOnImageClickListener(onOfferClick);
            holder.setOnInfoClickListener(onLikeClick);
            return holder;
        }
        return new FullSpanItem.FullSpanViewHolder(inflater.inflate(LayoutIds.loadingItem, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseSpanItem.SpanViewHolder holder, int position) {
        // The flags go in at bind time, so a redraw is enough to apply new values.
        holder.bind(getItems().get(position), showLikeButton, singleColumn, config);
    }
}
