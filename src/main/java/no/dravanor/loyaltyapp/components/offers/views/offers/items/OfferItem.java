/*
 * Models one offer card in a span-based list and binds it to its views. An OfferItem is built
 * either from raw fields or from an OfferRRO plus OfferDisplayData, where a fixed order of checks
 * picks one of five OfferState singletons. OfferViewHolder.bind casts the item back to OfferItem,
 * fills the texts, like button and image, then passes the image, status text and top layout to the
 * state's applyStyle. Click callbacks are stored on the holder and read only when a click happens.
 * Child views are looked up once per holder through a small cache keyed by resource id.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.items;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import offers.AppConfig;
import lib.app.module.offers.res.OfferDimensions;
import lib.app.module.offers.res.OfferDrawables;
import lib.app.module.offers.res.OfferResources;
import lib.app.module.offers.res.OfferStrings;
import offers.ResourceIds;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplayData;
import no.dravanor.loyaltyapp.components.offers.tools.ui.ImageStyler;
import no.dravanor.loyaltyapp.components.offers.tools.ui.TextViewBinder;

/**
 * Value-like offer record whose equals and hashCode cover every field; the liked flag is the only
 * field with a setter.
 */
public final class OfferItem extends BaseSpanItem {

    /**
     * Recycled holder for one offer card: each bind sets listeners, visibility and text sizes
     * again, because the holder may have shown another item before.
     */
    public static final class OfferViewHolder extends BaseSpanItem.SpanViewHolder {

        /**
         * Receives the offer id and the image view when the card is tapped; while it is null, taps
         * do nothing.
         */
        private Function2<? super Integer, ? super ImageView, Unit> onImageClick;
        /**
         * Receives the offer id and the inverted selected state of the like button; while it is
         * null, presses are ignored.
         */
        private Function2<? super Integer, ? super Boolean, Unit> onInfoClick;
        /**
         * Root view of the card, returned by getContainerView and searched by findCachedView.
         */
        private final View containerView3;
        /**
         * Maps resource id to child view and is kept for the holder's whole life; an entry is
         * added only after a successful lookup.
         */
        public Map<Integer, View> viewCache;

        public OfferViewHolder(View containerView) {
            super(containerView);
            this.containerView3 = containerView;

            this.viewCache = new LinkedHashMap<>();
        }

        @Override
        public View getContainerView() {
            return this.containerView3;
        }

        /**
         * Replaces the tap callback; the new one applies to the next tap without rebinding, since
         * the click listener reads the field when it fires.
         */
        public final void setOnImageClickListener(Function2<? super Integer, ? super ImageView, Unit> listener) {
            this.onImageClick = listener;
        }

        /**
         * Replaces the like callback, read at press time in the same way as the tap callback.
         */
        public final void setOnInfoClickListener(Function2<? super Integer, ? super Boolean, Unit> listener) {
            this.onInfoClick = listener;
        }

        /**
         * The item must be an OfferItem, as the cast below throws ClassCastException otherwise.
         * threeColumnMode chooses the large text sizes and the large image, and
         * infoButtonAvailable decides whether the like button is shown and clickable.
         */
        @Override
        public void bind(BaseSpanItem item, boolean infoButtonAvailable, boolean threeColumnMode, AppConfig appConfig) {
            super.bind(item, infoButtonAvailable, threeColumnMode, appConfig);
            final OfferItem offer = (OfferItem) item;

            // mark the image view with the offer id
            ViewCompat.setTransitionName((ImageView) findCachedView(ResourceIds.iv_offer_image), String.valueOf(item.getSpanSize()));

            // Taps anywhere on the card go to onImageClick with the offer id, which getSpanSize
            // returns.
            getContainerView().setOnClickListener(view -> {
                Function2<? super Integer, ? super ImageView, Unit> onImageClick = OfferViewHolder.this.onImageClick;
                if (onImageClick != null) {
                    Integer offerId = item.getSpanSize();
                    ImageView iv_offer_image = (ImageView) findCachedView(ResourceIds.iv_offer_image);
                    onImageClick.invoke(offerId, iv_offer_image);
                }
            });

            // When the button is hidden its listener is cleared as well, since a recycled holder
            // could still carry the listener bound for an earlier offer; INVISIBLE keeps the
            // button's space in the layout.
            if (infoButtonAvailable) {
                ((ImageButton) findCachedView(ResourceIds.ib_like)).setVisibility(View.VISIBLE);
                ((ImageButton) findCachedView(ResourceIds.ib_like)).setOnClickListener(view -> {
                    Function2<? super Integer, ? super Boolean, Unit> onInfoClick = OfferViewHolder.this.onInfoClick;
                    if (onInfoClick != null) {
                        // Passes the opposite of the button's current selected state, which bind
                        // set from isLiked; for a liked offer the callback gets false. The
                        // selected state itself is not changed here.
                        onInfoClick.invoke(offer.getSpanSize(), !((ImageButton) findCachedView(ResourceIds.ib_like)).isSelected());
                    }
                });
            } else {
                ((ImageButton) findCachedView(ResourceIds.ib_like)).setVisibility(View.INVISIBLE);
                ((ImageButton) findCachedView(ResourceIds.ib_like)).setOnClickListener(null);
            }

            // Unit 0 in setTextSize means pixels, which matches getDimension, as it returns the
            // dimension already converted to pixels for the device.
            boolean bigCaption = threeColumnMode;
            if (bigCaption) {
                ((TextView) findCachedView(ResourceIds.tv_caption)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.caption_text_size_large));
                ((TextView) findCachedView(ResourceIds.tv_header)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.header_text_size_large));
                ((TextView) findCachedView(ResourceIds.tv_body)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.body_text_size_large));
            } else {
                ((TextView) findCachedView(ResourceIds.tv_caption)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.caption_text_size));
                ((TextView) findCachedView(ResourceIds.tv_header)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.header_text_size));
                ((TextView) findCachedView(ResourceIds.tv_body)).setTextSize(0, getContainerView().getResources().getDimension(OfferDimensions.body_text_size));
            }

            ((ImageButton) findCachedView(ResourceIds.ib_like)).setSelected(offer.isLiked());

            // Caption, header and body go through TextViewBinder with the same extra arguments
            // each.
            TextView textView = (TextView) findCachedView(ResourceIds.tv_caption);
            TextViewBinder.bindText(textView, offer.getCaption(), 0, 2, null);

            TextView textView2 = (TextView) findCachedView(ResourceIds.tv_header);
            TextViewBinder.bindText(textView2, offer.getHeader(), 0, 2, null);

            TextView textView3 = (TextView) findCachedView(ResourceIds.tv_body);
            TextViewBinder.bindText(textView3, offer.getBody(), 0, 2, null);

            // Three-column mode loads the large image, otherwise the thumbnail URL is used; the
            // placeholder drawable shows until Picasso delivers the image.
            Picasso.get()
                    .load(threeColumnMode ? offer.getLargeImageUrl() : offer.getImageUrl())
                    .placeholder(OfferDrawables.offer_placeholder)
                    .into((ImageView) findCachedView(ResourceIds.iv_offer_image));

            // The state's styling of the image view, status label and top layout is applied after
            // all other bindings of this call.
            offer.getState().applyStyle(
                    (ImageView) findCachedView(ResourceIds.iv_offer_image),
                    (TextView) findCachedView(ResourceIds.tv_status),
                    (ConstraintLayout) findCachedView(ResourceIds.cl_top));
        }

        // looks a view up in the container once and keeps it in the cache
        public View findCachedView(int resourceId) {
            Map<Integer, View> cache = this.viewCache;
            View view = cache.get(resourceId);
            // On a cache miss the container is searched; a null container or a view that is not
            // found returns null and stores nothing, so the next call for that id searches again.
            if (view == null) {
                View containerView = this.getContainerView();
                if (containerView == null || (view = containerView.findViewById(resourceId)) == null) {
                    return null;
                }

                // Only found views are stored, so a cached entry is never null.
                cache.put(resourceId, view);
            }

            return view;
        }
    }

    /**
     * Closed set of five display states: the private constructor means only the nested classes can
     * extend it, each exposing one shared INSTANCE.
     */
    public static abstract class OfferState {

        /**
         * Styles the offer image, the status label and the top layout together; each state sets
         * the label visibility, the image style and the top background on every call.
         */
        public abstract void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top);

        public static final class AvailableState extends OfferState {
            public static final AvailableState INSTANCE;

            private AvailableState() {
                super();
            }

            @Override
            public void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top) {
                // Available shows no label; INVISIBLE keeps the label's space in the layout.
                tv_status.setVisibility(View.INVISIBLE);
                ImageStyler.makeColored(iv_background);
                cl_top.setBackgroundResource(OfferResources.top_background_default);
            }

            static {
                // The single instance is created when the class is first initialised, so comparing
                // two states of this kind is a comparison of the same object.
                OfferItem.OfferState.AvailableState instance = new OfferItem.OfferState.AvailableState();
                INSTANCE = instance;
            }
        }

        /**
         * Used and SoldOut differ only in the label string: both use the disabled text colour, a
         * disabled label, grayscale styling and the disabled top background.
         */
        public static final class UsedState extends OfferState {
            public static final UsedState INSTANCE;

            private UsedState() {
                super();
            }

            @Override
            public void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setTextColor(tv_status.getContext().getResources().getColor(OfferResources.status_text_disabled));
                tv_status.setText(tv_status.getContext().getString(OfferStrings.status_used));
                tv_status.setEnabled(false);
                ImageStyler.makeGrayscale(iv_background);
                cl_top.setBackgroundResource(OfferResources.top_background_disabled);
            }

            static {
                OfferState.UsedState instance = new OfferState.UsedState();
                INSTANCE = instance;
            }
        }

        /**
         * Future and Expired share the enabled colour, coloured image styling and default
         * background, and differ only in their label text.
         */
        public static final class FutureState extends OfferState {
            public static final FutureState INSTANCE;

            private FutureState() {
                super();
            }

            @Override
            public void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(tv_status.getContext().getString(OfferStrings.status_future));
                tv_status.setTextColor(tv_status.getContext().getResources().getColor(OfferResources.status_text_enabled));
                tv_status.setEnabled(true);
                ImageStyler.makeColored(iv_background);
                cl_top.setBackgroundResource(OfferResources.top_background_default);
            }

            static {
                OfferItem.OfferState.FutureState instance = new OfferItem.OfferState.FutureState();
                INSTANCE = instance;
            }
        }

        /**
         * Same styling as UsedState, with the sold-out label.
         */
        public static final class SoldOutState extends OfferState {
            public static final SoldOutState INSTANCE;

            private SoldOutState() {
                super();
            }

            @Override
            public void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setTextColor(tv_status.getContext().getResources().getColor(OfferResources.status_text_disabled));
                tv_status.setText(tv_status.getContext().getString(OfferStrings.status_sold_out));
                tv_status.setEnabled(false);
                ImageStyler.makeGrayscale(iv_background);
                cl_top.setBackgroundResource(OfferResources.top_background_disabled);
            }

            static {
                OfferItem.OfferState.SoldOutState instance = new OfferItem.OfferState.SoldOutState();
                INSTANCE = instance;
            }
        }

        /**
         * Same styling as FutureState, with the expired label.
         */
        public static final class ExpiredState extends OfferState {
            public static final ExpiredState INSTANCE;

            private ExpiredState() {
                super();
            }

            @Override
            public void applyStyle(ImageView iv_background, TextView tv_status, ConstraintLayout cl_top) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(tv_status.getContext().getString(OfferStrings.status_expired));
                tv_status.setTextColor(tv_status.getContext().getResources().getColor(OfferResources.status_text_enabled));
                tv_status.setEnabled(true);
                ImageStyler.makeColored(iv_background);
                cl_top.setBackgroundResource(OfferResources.top_background_default);
            }

            static {
                OfferItem.OfferState.ExpiredState instance = new OfferItem.OfferState.ExpiredState();
                INSTANCE = instance;
            }
        }

        private OfferState() {

        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public OfferState(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

    /**
     * Returned by getSpanSize, passed to the base constructor, and used as the id in callbacks,
     * equals, hashCode and toString.
     */
    private final int offerId;
    private final String caption;
    private final String header;
    private final String body;
    /**
     * Changing it changes equals and hashCode, so an item should not be changed while it is stored
     * in a hash-based collection.
     */
    private boolean liked;
    private final double imageRatio;
    private final String imageUrl;
    private final String largeImageUrl;
    /**
     * Not final so that the data constructor can replace the state it received through delegation.
     */
    private OfferState state;

    /**
     * Stores every field as given; the strings may be null, as equals and hashCode both handle
     * null strings.
     */
    public OfferItem(int offerId, String caption, String header, String body, boolean liked, double imageRatio, String imageUrl, String largeImageUrl, OfferState state) {
        super(offerId);

        this.offerId = offerId;
        this.caption = caption;
        this.header = header;
        this.body = body;
        this.liked = liked;
        this.imageRatio = imageRatio;
        this.imageUrl = imageUrl;
        this.largeImageUrl = largeImageUrl;
        this.state = state;
    }

    // bit 0x100 of the mask selects the default state
    public OfferItem(int offerId, String caption, String header, String body, boolean liked, double imageRatio, String imageUrl, String largeImageUrl, OfferState state, int mask, DefaultConstructorMarker constructorMarker)
    {
        // With bit 256 set, any state argument is ignored in favour of AvailableState; without it
        // the argument is used as is, even when null.
        this(offerId, caption, header, body, liked, imageRatio, imageUrl, largeImageUrl, (mask & 256) != 0 ? OfferState.AvailableState.INSTANCE : state);
    }

    /**
     * Takes id, liked flag, image ratio and both image URLs from offer, and caption, header and
     * body from offerDisplayData.
     */
    public OfferItem(OfferRRO offer, OfferDisplayData offerDisplayData)
    {
        // Mask 256 makes the state start as AvailableState; the checks below then set the real
        // state.
        this(offer.getId(),
                offerDisplayData.getCaption(),
                offerDisplayData.getHeader(),
                offerDisplayData.getBody(),
                offer.getLiked(),
        offer.getImageRatio(),
        offer.getThumbnailImage(),
        offer.getLargeImage(),
        /* state =*/ null,
                256,
        null);

        // Checks run in order and the first match wins: an offer that is both expired and used
        // gets ExpiredState, and one that is used and sold out gets UsedState.
        if (offer.isFuture()) {
            this.state = OfferState.FutureState.INSTANCE;
        } else if (offer.isExpired()){
            this.state = OfferState.ExpiredState.INSTANCE;
        } else if (offer.isUsed()) {
            this.state = OfferState.UsedState.INSTANCE;
        } else if (offer.isSoldOut()) {
            state = OfferState.SoldOutState.INSTANCE;
        } else {
            state = OfferState.AvailableState.INSTANCE;
        }
    }

    /**
     * Returns the offer id, which the holder also uses as the transition name and callback id.
     */
    @Override
    public int getSpanSize() {
        return offerId;
    }

    /**
     * Every offer item reports view type 1.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    public final String getBody() {
        return this.body;
    }

    /**
     * Equal only to another OfferItem with the same id and equal values in every other field;
     * strings and state are compared with null-safe equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OfferItem)) {
            return false;
        } else {
            OfferItem item = (OfferItem) other;
            if (this.getSpanSize() != item.getSpanSize()) {
                return false;
            } else if (!Intrinsics.areEqual(this.caption, item.caption)) {
                return false;
            } else if (!Intrinsics.areEqual(this.header, item.header)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, item.body)) {
                return false;
            } else if (this.liked != item.liked) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.imageRatio, (Object) item.imageRatio)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.largeImageUrl, item.largeImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, item.state)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Folds each field into the result with factor 31, in the same order as equals checks them,
     * with null strings counting as 0.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.getSpanSize()) * 31;
        result = (result + (this.caption == null ? 0 : this.caption.hashCode())) * 31;
        result = (result + (this.header == null ? 0 : this.header.hashCode())) * 31;
        result = (result + (this.body == null ? 0 : this.body.hashCode())) * 31;
        // The liked flag counts as 1 or 0, and Double.hashCode uses the ratio's bit pattern, which
        // agrees with the Double.equals comparison in equals.
        result = ((result + (this.liked ? 1 : 0)) * 31 + Double.hashCode(this.imageRatio)) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        // The state is hashed by its own hashCode; the state classes do not override it, and each
        // is a singleton, so equal states give equal hashes.
        return (result + (this.largeImageUrl == null ? 0 : this.largeImageUrl.hashCode())) * 31 + this.state.hashCode();
    }

    public final String getLargeImageUrl() {
        return this.largeImageUrl;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final OfferState getState() {
        return this.state;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Lists every field; the id is printed from getSpanSize.
     */
    @Override
    public String toString() {
        return "OfferItem(id=" + this.getSpanSize() + ", caption=" + this.caption + ", header=" + this.header + ", body=" + this.body + ", liked=" + this.liked + ", imageRatio=" + this.imageRatio + ", imageUrl=" + this.imageUrl + ", largeImageUrl=" + this.largeImageUrl + ", state=" + this.state + ")";
    }

}
