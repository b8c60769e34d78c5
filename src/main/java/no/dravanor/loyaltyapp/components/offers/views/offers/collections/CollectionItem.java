/*
 * Immutable row model for one offer collection, plus the view holder that draws it. The model
 * copies id, title, image ratio and image URL from an OffersCollectionRRO, turning a null title
 * into an empty string, and compares by all four fields. The holder sizes its root view from the
 * image ratio, fills title and image, installs the click callback and keeps found child views in
 * viewCache.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO;
import no.dravanor.loyaltyapp.components.offers.tools.recycler.DiffItem;

import offers.ResourceDrawables;
import offers.ResourceIds;

public final class CollectionItem extends DiffItem {
    private final int itemId;
    private final String title;
    private final double imageRatio;
    private final String imageUrl;

    public CollectionItem(OffersCollectionRRO offersCollectionRRO) {
        // The four-argument constructor needs a non-null title, since hashCode calls
        // title.hashCode directly; this one ensures that by mapping a null title to an empty
        // string.
        this(offersCollectionRRO.getId(), offersCollectionRRO.getTitle() == null ? "" : offersCollectionRRO.getTitle(), offersCollectionRRO.getImageRatio(), offersCollectionRRO.getImageUrl());
    }

    public CollectionItem(int itemId, String title, double imageRatio, String imageUrl) {
        super(itemId);
        this.itemId = itemId;
        this.title = title;
        this.imageRatio = imageRatio;
        this.imageUrl = imageUrl;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final double getImageRatio() {
        return this.imageRatio;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionItem)) {
            return false;
        }
        CollectionItem collectionItem = (CollectionItem) other;
        if (this.itemId != collectionItem.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, collectionItem.title)) {
            return false;
        }
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, matching Double.hashCode
        // so equal items hash alike.
        if (Double.compare(this.imageRatio, collectionItem.imageRatio) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, collectionItem.imageUrl);
    }

    @Override
    public int hashCode() {
        // Fields combine with the usual multiply-by-31 scheme in the same order as equals; a null
        // imageUrl adds 0.
        int idTitleHash = ((Integer.hashCode(this.itemId) * 31) + this.title.hashCode()) * 31;
        int ratioHash = (idTitleHash + Double.hashCode(this.imageRatio)) * 31;
        String imageUrl = this.imageUrl;
        return ratioHash + (imageUrl == null ? 0 : imageUrl.hashCode());
    }

    @Override
    public String toString() {
        return "CollectionItem(id=" + this.itemId + ", title=" + this.title + ", imageRatio=" + this.imageRatio + ", imageUrl=" + this.imageUrl + ')';
    }

    public static final class CollectionItemViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        /**
         * Only successful lookups are stored, so an id missing from the layout is searched again
         * on every call.
         */
        public Map<Integer, View> viewCache;

        public CollectionItemViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            this.viewCache = new LinkedHashMap();
        }

        /**
         * The clicked view is ignored; only the bound callback runs.
         */
        private static final void invokeClick(Function0<Unit> onClickListener, View view) {
            onClickListener.invoke();
        }

        public final void bind(CollectionItem item, boolean selected, final Function0<Unit> onClickListener) {
            // The item width follows the image ratio at the item's fixed height.
            View containerView = getContainerView();
            // Example: layout height 200 and ratio 1.5 give width 300, while ratio 1.333 gives
            // 266.6, rounded to 267. A NaN ratio makes roundToInt throw.
            int width = MathKt.roundToInt(((double) containerView.getLayoutParams().height) * item.getImageRatio());
            getContainerView().getLayoutParams().width = width;
            // Each bind sets a new listener that replaces the old one, so a reused holder only
            // calls the latest item's callback.
            getContainerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    invokeClick(onClickListener, v);
                }
            });
            ((TextView) getCachedView(ResourceIds.title)).setText(item.getTitle());
            // The placeholder drawable shows until Picasso delivers the image into the image view.
            Picasso.get().load(item.getImageUrl()).placeholder(ResourceDrawables.placeholder).into((ImageView) getCachedView(ResourceIds.image));
            setSelectedIndicator(selected);
        }

        private final void setSelectedIndicator(boolean selected) {
            getCachedView(ResourceIds.selectedIndicator).setVisibility(selected ? View.GONE : View.VISIBLE);
        }

        /**
         * Returns null when the container is null or has no view with this id.
         */
        public View getCachedView(int viewId) {
            View view = this.viewCache.get(Integer.valueOf(viewId));
            if (view == null) {
                View containerView = getContainerView();
                view = containerView == null ? null : containerView.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(Integer.valueOf(viewId), view);
                }
            }
            return view;
        }

        public View getContainerView() {
            return this.containerView;
        }
    }
}
