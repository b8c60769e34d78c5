/*
 * Drives a `RecyclerView` that shows the rewards shop as one list. Row 0 is the tab header and row
 * 1 is the points header. Rows from 2 on hold either the shop rewards or the purchased rewards,
 * chosen by `currentTab`, or a single empty-state row when the active list is empty. `currentTab`
 * is the shared state read by `getItemCount`, `getItemViewType`, `updateLayoutManager` and the
 * view holders. A header tab click or `showShopTab`/`showPurchasedTab` sets it, swaps the layout
 * manager and calls `notifyDataSetChanged`. The item holders load images with Picasso, fall back
 * to a placeholder, and forward clicks to the callbacks given to the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardFileRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

/**
 * Adapter class used by the RecyclerView of the rewards shop, showing either the shop or the purchased rewards tab.
 */
public final class RewardShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides which list fills the rows from 2 on. It also picks the empty-state text, the tab
     * icons and which way the tab strip scrolls.
     */
    public enum ShopTab {
        SHOP,
        PURCHASED_REWARDS
    }

    /**
     * Binds one reward for sale into the `rewardItem` layout.
     */
    public final class RewardItemViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public RewardItemViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Transition names are built from the reward id, so reward 42 gives the image "42" and the
         * price layout "42price". The image and price views passed to `onRewardClicked` therefore
         * carry names unique to this reward.
         */
        public final void bindReward(RewardRRO reward) {
            androidx.core.view.ViewCompat.setTransitionName(view.findViewById(DrawableIds.rewardsRewardItemImage), String.valueOf(reward.getId()));
            androidx.core.view.ViewCompat.setTransitionName(view.findViewById(DrawableIds.rewardsRewardItemPrice), reward.getId() + "price");
            // The five views hidden below are set to `GONE` on every bind, and nothing in this
            // adapter makes them visible again.
            View rewardView = view;
            ((TextView) rewardView.findViewById(DrawableIds.rewardsRewardItemLabel)).setVisibility(View.GONE);
            ((TextView) rewardView.findViewById(DrawableIds.rewardsRewardItemCaption)).setVisibility(View.GONE);
            ((SquareLinearLayout) rewardView.findViewById(DrawableIds.rewardsRewardItemPrice)).setVisibility(View.GONE);
            ((TextView) rewardView.findViewById(DrawableIds.rewardsRewardItemInfo)).setVisibility(View.GONE);
            ((TextView) rewardView.findViewById(DrawableIds.rewardsRewardItemDetail)).setVisibility(View.GONE);
            ((RelativeLayout) rewardView.findViewById(DrawableIds.rewardsRewardItemContainer)).setOnClickListener(clickedView -> {
                // The image and price views are looked up again inside `onRewardClick` at click
                // time, from the same row view.
                onRewardClick(RewardShopAdapter.this, reward, rewardView, clickedView);
            });
            // The callback gets the reward, the row and the adapter for the Picasso result.
            // `loadImageAction` is invoked below only when no URL load was started.
            RewardImageCallback imageCallback = new RewardImageCallback(rewardView, reward, RewardShopAdapter.this);
            Function0<Unit> loadImageAction = new RewardImageLoadAction(rewardView, imageCallback);
            // Falls back to the placeholder image when there is no file or loading it fails
            boolean imageLoading = false;
            // `x ^ true` negates `x`, so this branch runs only when the reward has at least one
            // file. Only the first file's URL is loaded.
            if ((reward.getFiles().isEmpty()) ^ true) {
                try {
                    Picasso.get().load(((RewardFileRRO) reward.getFiles().get(0)).getUrl()).placeholder(RewardDrawables.rewardPlaceholder).into((ImageView) rewardView.findViewById(DrawableIds.rewardsRewardItemImage), imageCallback);
                    // The flag is set only after `into` returns. If `get`, `load` or `into`
                    // throws, it stays `false` and the catch block runs instead.
                    imageLoading = true;
                } catch (Exception exception) {
                    // Logs the full stack trace as an error and lets binding continue, so the
                    // price text is still set.
                    timber.log.Timber.e(kotlin.ExceptionsKt.stackTraceToString(exception));
                }
            }
            if (!imageLoading) {
                loadImageAction.invoke();
            }
            ((TextView) rewardView.findViewById(DrawableIds.rewardsRewardItemPriceText)).setText(String.valueOf(reward.getPrice()));
        }

        /**
         * Static helper for the click lambda. It passes the reward, its image view and its price
         * layout to the adapter's `onRewardClicked` callback.
         */
        private static final void onRewardClick(RewardShopAdapter adapter, RewardRRO reward, View rewardView, View clickedView) {
            Function3<RewardRRO, ImageView, LinearLayout, Unit> onRewardClicked = adapter.onRewardClicked;
            View imageView = rewardView.findViewById(DrawableIds.rewardsRewardItemImage);
            View priceLayout = rewardView.findViewById(DrawableIds.rewardsRewardItemPrice);
            onRewardClicked.invoke(reward, (ImageView) imageView, (LinearLayout) priceLayout);
        }
    }

    /**
     * Binds one purchased reward into the `purchasedRewardItem` layout. The image flow is the same
     * as for shop rewards, but no price text is set and expired rewards are shown in grey.
     */
    public final class PurchasedItemViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public PurchasedItemViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Uses the same transition-name scheme as `bindReward`, with the purchased layout's ids.
         * For example, reward 7 gives "7" and "7price".
         */
        public final void bindPurchasedReward(PurchasedRewardRRO reward) {
            androidx.core.view.ViewCompat.setTransitionName(view.findViewById(DrawableIds.rewardsPurchasedRewardItemImage), String.valueOf(reward.getId()));
            androidx.core.view.ViewCompat.setTransitionName(view.findViewById(DrawableIds.rewardsPurchasedRewardItemPrice), reward.getId() + "price");
            View purchasedView = view;
            ((TextView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemLabel)).setVisibility(View.GONE);
            ((TextView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemCaption)).setVisibility(View.GONE);
            ((SquareLinearLayout) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemPrice)).setVisibility(View.GONE);
            ((TextView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemInfo)).setVisibility(View.GONE);
            ((TextView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemDetail)).setVisibility(View.GONE);
            ((RelativeLayout) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemContainer)).setOnClickListener(clickedView -> {
                onPurchasedRewardClick(RewardShopAdapter.this, reward, purchasedView, clickedView);
            });
            // When no URL load starts, `PurchasedImageFallback` loads the placeholder into the
            // same image view with this same callback.
            PurchasedRewardImageCallback imageCallback = new PurchasedRewardImageCallback(purchasedView, reward, RewardShopAdapter.this);
            Function0<Unit> loadImageAction = new PurchasedImageFallback(purchasedView, imageCallback);
            // Falls back to the placeholder image when there is no file or loading it fails
            boolean imageLoading = false;
            // Runs only when the reward has at least one file, and only the first file's URL is
            // used.
            if ((reward.getFiles().isEmpty()) ^ true) {
                try {
                    Picasso.get().load(((RewardFileRRO) reward.getFiles().get(0)).getUrl()).placeholder(RewardDrawables.rewardPlaceholder).into((ImageView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemImage), imageCallback);
                    imageLoading = true;
                } catch (Exception exception) {
                    timber.log.Timber.e(kotlin.ExceptionsKt.stackTraceToString(exception));
                }
            }
            if (!imageLoading) {
                loadImageAction.invoke();
            }
            // The image is greyed only when the reward has no usage and is expired; an expired
            // reward with a usage keeps its colour. Colour is restored in the other case because a
            // recycled row may still be grey from an earlier reward.
            if (reward.hasUsage() || !RewardExpiryKt.isExpired(reward)) {
                ImageView imageView = (ImageView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemImage);
                ViewUtilsKt.restoreColor(imageView);
            } else {
                ImageView imageView2 = (ImageView) purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemImage);
                ViewUtilsKt.grayscale(imageView2);
            }
        }

        /**
         * Unlike the shop click, this passes only the reward and its image view, not the price
         * layout.
         */
        private static final void onPurchasedRewardClick(RewardShopAdapter adapter, PurchasedRewardRRO reward, View purchasedView, View clickedView) {
            Function2<PurchasedRewardRRO, ImageView, Unit> onPurchasedRewardClicked = adapter.onPurchasedRewardClicked;
            View imageView = purchasedView.findViewById(DrawableIds.rewardsPurchasedRewardItemImage);
            onPurchasedRewardClicked.invoke(reward, (ImageView) imageView);
        }
    }

    /**
     * Holds row 1, which shows the user's point balance.
     */
    public final class PointsHeaderViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public PointsHeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Writes the points as a plain decimal string, for example 1250 becomes "1250".
         */
        public final void bindPoints(int points) {
            ((TextView) this.view.findViewById(DrawableIds.pointsValue)).setText(String.valueOf(points));
        }
    }

    /**
     * Holds row 0: the shop and purchased tab cards inside a horizontal scroll view.
     */
    public final class TabHeaderViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public TabHeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Scrolls the tab strip only when a scroll is pending, may retitle the purchased tab,
         * re-attaches both click listeners and refreshes the tab icons for `currentTab`.
         */
        public final void bindTabs() {
            View headerView = this.view;
            // The flag is set by `showShopTab` and `showPurchasedTab` and cleared right after one
            // scroll. Later rebinds caused by `notifyDataSetChanged` therefore do not scroll the
            // strip again.
            if (isScrollToTabPending()) {
                // 17 and 66 scroll the tabs fully to the left and to the right
                ((HorizontalScrollView) headerView.findViewById(DrawableIds.tabsScrollView)).fullScroll(getCurrentTab() == ShopTab.SHOP ? 17 : 66);
                setScrollToTabPending(false);
            }
            // When instant reward usage is on, the purchased tab title is replaced; otherwise the
            // layout's own title stays.
            if (RewardShopAdapter.this.config.isInstantRewardUsage()) {
                ((TextView) headerView.findViewById(DrawableIds.purchasedTabTitle)).setText(headerView.getContext().getText(RewardStrings.purchasedTabInstantTitle));
            }
            // Listeners are set on every bind, and each new one replaces the previous one on the
            // same card.
            getView().findViewById(DrawableIds.shopTabCard).setOnClickListener(clickedView -> {
                onShopTabClick(RewardShopAdapter.this, headerView, this, clickedView);
            });
            getView().findViewById(DrawableIds.purchasedTabCard).setOnClickListener(clickedView -> {
                onPurchasedTabClick(RewardShopAdapter.this, headerView, this, clickedView);
            });
            // Keeps the icons in step with `currentTab` when the tab was changed from outside the
            // header, such as by `showShopTab`.
            updateTabIcons(headerView);
        }

        /**
         * Does nothing when the shop tab is already active. Otherwise the tab is set before
         * `updateLayoutManager` and `notifyDataSetChanged`, because both read `currentTab` to
         * choose the layout manager and the rows.
         */
        private static final void onShopTabClick(RewardShopAdapter adapter, View headerView, TabHeaderViewHolder holder, View clickedView) {
            if (adapter.getCurrentTab() != ShopTab.SHOP) {
                ((HorizontalScrollView) headerView.findViewById(DrawableIds.tabsScrollView)).fullScroll(17);
                adapter.setCurrentTab(ShopTab.SHOP);
                holder.updateTabIcons(headerView);
                // The callback is optional, so it is null-checked. It receives 0 for the shop tab
                // and 1 for the purchased tab.
                Function1<Integer, Unit> tabChangeCallback = adapter.getTabChangeCallback();
                if (tabChangeCallback != null) {
                    tabChangeCallback.invoke(0);
                }
                // The page listener is called without a null check and gets the same index as the
                // callback.
                adapter.shopTabChangedListener.onPageSelected(0);
                adapter.updateLayoutManager();
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Mirrors `onShopTabClick` for the purchased tab, reporting index 1 and scrolling the
         * strip the other way.
         */
        private static final void onPurchasedTabClick(RewardShopAdapter adapter, View headerView, TabHeaderViewHolder holder, View clickedView) {
            if (adapter.getCurrentTab() != ShopTab.PURCHASED_REWARDS) {
                ((HorizontalScrollView) headerView.findViewById(DrawableIds.tabsScrollView)).fullScroll(66);
                adapter.setCurrentTab(ShopTab.PURCHASED_REWARDS);
                holder.updateTabIcons(headerView);
                Function1<Integer, Unit> tabChangeCallback = adapter.getTabChangeCallback();
                if (tabChangeCallback != null) {
                    tabChangeCallback.invoke(1);
                }
                adapter.shopTabChangedListener.onPageSelected(1);
                adapter.updateLayoutManager();
                adapter.notifyDataSetChanged();
            }
        }

        public final View getView() {
            return this.view;
        }

        /**
         * The active tab shows its active icon and hides its text; the inactive tab shows its
         * inactive icon and its text. For example, on `PURCHASED_REWARDS` the shop text is visible
         * and the purchased text is gone.
         */
        public final void updateTabIcons(View view) {
            RewardShopAdapter it = RewardShopAdapter.this;
            ((ImageView) view.findViewById(DrawableIds.shopTabIcon)).setImageResource(it.getCurrentTab() == ShopTab.SHOP ? RewardDrawables.shopTabActive : RewardDrawables.shopTabInactive);
            ((TextView) view.findViewById(DrawableIds.shopTabText)).setVisibility(it.getCurrentTab() == ShopTab.SHOP ? View.GONE : View.VISIBLE);
            ((ImageView) view.findViewById(DrawableIds.purchasedTabIcon)).setImageResource(it.getCurrentTab() == ShopTab.PURCHASED_REWARDS ? RewardDrawables.purchasedTabActive : RewardDrawables.purchasedTabInactive);
            ((TextView) view.findViewById(DrawableIds.purchasedTabText)).setVisibility(it.getCurrentTab() == ShopTab.PURCHASED_REWARDS ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Holds row 2 when the active tab's list is empty.
     */
    public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        public EmptyStateViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Picks the shop or the purchased empty message from `currentTab` at bind time.
         */
        public final void bindEmptyState() {
            ((TextView) this.view.findViewById(DrawableIds.emptyStateText)).setText(RewardShopAdapter.this.getCurrentTab() == ShopTab.SHOP ? this.view.getContext().getString(RewardStrings.shopEmptyText) : this.view.getContext().getString(RewardStrings.purchasedEmptyText));
        }
    }

    /**
     * Receives the clicked reward, its image view and its price layout from
     * `RewardItemViewHolder`.
     */
    private final Function3<RewardRRO, ImageView, LinearLayout, Unit> onRewardClicked;
    private final Function2<PurchasedRewardRRO, ImageView, Unit> onPurchasedRewardClicked;
    private final RecyclerView recyclerView;
    /**
     * Used when the active list has items. `emptyLayoutManager` is used when it is empty, and
     * `updateLayoutManager` switches between the two.
     */
    private final GridLayoutManager layoutManager;
    private final GridLayoutManager emptyLayoutManager;
    /**
     * Notified with page 0 or 1 only from header tab clicks, not from `showShopTab` or
     * `showPurchasedTab`.
     */
    private final PageSelectListener shopTabChangedListener;
    /**
     * The view type ids are fixed at 0 to 4 in the constructor. `getItemViewType` returns them and
     * both `onCreateViewHolder` and `onBindViewHolder` dispatch on them.
     */
    private final int tabsViewType;
    private final int pointsViewType;
    private final int rewardViewType;
    private final int purchasedViewType;
    private final int emptyViewType;
    private int points;
    private List<RewardRRO> rewards;
    private List<PurchasedRewardRRO> purchasedRewards;
    private RewardsConfig config;
    private ShopTab currentTab;
    /**
     * Asks the next `bindTabs` call to scroll the tab strip to the current tab once.
     */
    private boolean scrollToTabPending;
    /**
     * Optional listener for tab clicks, null-checked before each call.
     */
    private Function1<? super Integer, Unit> tabChangeCallback;

    public final boolean isScrollToTabPending() {
        return this.scrollToTabPending;
    }

    public final void setScrollToTabPending(boolean scrollToTabPending) {
        this.scrollToTabPending = scrollToTabPending;
    }

    public final Function1<Integer, Unit> getTabChangeCallback() {
        return (Function1<Integer, Unit>) this.tabChangeCallback;
    }

    public final ShopTab getCurrentTab() {
        return this.currentTab;
    }

    public final void setCurrentTab(ShopTab currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * The adapter starts on `SHOP` and picks a layout manager before returning, so `recyclerView`
     * has one as soon as the adapter exists. This step reads `rewards.isEmpty()`, so `rewards`
     * must not be null.
     */
    public RewardShopAdapter(int points, RewardsConfig config, List<RewardRRO> rewards, List<PurchasedRewardRRO> purchasedRewards, RecyclerView recyclerView, GridLayoutManager layoutManager, PageSelectListener shopTabChangedListener, GridLayoutManager emptyLayoutManager, Function3<? super RewardRRO, ? super ImageView, ? super LinearLayout, Unit> onRewardToPurchaseClicked, Function2<? super PurchasedRewardRRO, ? super ImageView, Unit> onPurchasedRewardClicked) {
        super();
        this.points = points;
        this.config = config;
        this.rewards = rewards;
        this.purchasedRewards = purchasedRewards;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.shopTabChangedListener = shopTabChangedListener;
        this.emptyLayoutManager = emptyLayoutManager;
        // These casts only narrow the wildcard function types. Because of generic erasure, nothing
        // is checked at run time.
        this.onRewardClicked = (Function3<RewardRRO, ImageView, LinearLayout, Unit>) onRewardToPurchaseClicked;
        this.onPurchasedRewardClicked = (Function2<PurchasedRewardRRO, ImageView, Unit>) onPurchasedRewardClicked;
        this.tabsViewType = 0;
        this.pointsViewType = 1;
        this.rewardViewType = 2;
        this.purchasedViewType = 3;
        this.emptyViewType = 4;
        // Must be set before `updateLayoutManager` below, which reads `currentTab` to choose
        // between the layout managers.
        this.currentTab = ShopTab.SHOP;
        updateLayoutManager();
    }

    public final RewardsConfig getConfig() {
        return config;
    }

    /**
     * Refreshes only position 1, the points header row.
     */
    public final void setPoints(int points) {
        this.points = points;
        notifyItemChanged(1);
    }

    /**
     * Returns at once on the shop tab. Otherwise it searches the purchased list for the first
     * entry with the given id and, when found, notifies that row and then the whole data set.
     */
    public final void scrollToPurchasedReward(int rewardId) {
        if (this.currentTab == ShopTab.SHOP) {
            return;
        }
        Iterator<PurchasedRewardRRO> iterator = this.purchasedRewards.iterator();
        int position = 0;
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                PurchasedRewardRRO it = iterator.next();
                if (((PurchasedRewardRRO) it).getId() == rewardId) {
                    position = index;
                    break;
                }
                index++;
            } else {
                // −1 marks an id not in the list, and the guard below then skips both
                // notifications.
                position = -1;
                break;
            }
        }
        if (position >= 0) {
            // Item positions are offset by the two header rows
            int position2 = position + 2;
            notifyItemChanged(position2);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike a tab click, this does not check the current tab or notify the tab callbacks. It
     * marks a strip scroll as pending for the next `bindTabs`.
     */
    public final void showShopTab() {
        this.currentTab = ShopTab.SHOP;
        this.scrollToTabPending = true;
        updateLayoutManager();
        notifyDataSetChanged();
    }

    /**
     * Same as `showShopTab` but selects the purchased tab, so the pending scroll goes the other
     * way.
     */
    public final void showPurchasedTab() {
        this.currentTab = ShopTab.PURCHASED_REWARDS;
        this.scrollToTabPending = true;
        updateLayoutManager();
        notifyDataSetChanged();
    }

    /**
     * Replaces the data and rebinds every row. The layout manager is not chosen again here; it
     * changes only in the constructor and on tab changes.
     */
    public final void updateRewards(int points, List<RewardRRO> rewards, List<PurchasedRewardRRO> purchasedRewards) {
        this.points = points;
        this.rewards = rewards;
        this.purchasedRewards = purchasedRewards;
        notifyDataSetChanged();
    }

    /**
     * Counts two header rows plus the active list, or three rows (headers and one empty-state row)
     * when that list is empty. For example, the shop tab with 4 rewards gives 6, and with none
     * gives 3.
     */
    @Override
    public int getItemCount() {
        if (((this.currentTab == ShopTab.SHOP && this.rewards.isEmpty()) || (this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty()))) {
            return 3;
        }
        return 2 + (this.currentTab == ShopTab.SHOP ? this.rewards.size() : this.purchasedRewards.size());
    }

    /**
     * Position 2 repeats the emptiness check from `getItemCount`, so an empty tab yields exactly
     * one empty-state row. Positions from 3 on exist only when the active list has items.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return this.tabsViewType;
            case 1:
                return this.pointsViewType;
            case 2:
                if (((this.currentTab == ShopTab.SHOP && this.rewards.isEmpty()) || (this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty()))) {
                    return this.emptyViewType;
                }
                if (this.currentTab == ShopTab.SHOP) {
                    return this.rewardViewType;
                }
                return this.purchasedViewType;
            default:
                return this.currentTab == ShopTab.SHOP ? this.rewardViewType : this.purchasedViewType;
        }
    }

    /**
     * Dispatches on the holder's own view type, and item rows subtract the two header rows to
     * index the active list. For example, position 2 binds list index 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType;
        if ((viewType = holder.getItemViewType()) == this.tabsViewType) {
            ((TabHeaderViewHolder) holder).bindTabs();
        } else if (viewType == this.pointsViewType) {
            ((PointsHeaderViewHolder) holder).bindPoints(this.points);
        } else if (viewType == this.rewardViewType) {
            ((RewardItemViewHolder) holder).bindReward(this.rewards.get(position - 2));
        } else if (viewType == this.purchasedViewType) {
            ((PurchasedItemViewHolder) holder).bindPurchasedReward(this.purchasedRewards.get(position - 2));
        } else if (viewType == this.emptyViewType) {
            ((EmptyStateViewHolder) holder).bindEmptyState();
        }
    }

    /**
     * Inflates without attaching to the parent, leaving attachment to the `RecyclerView`. Any type
     * outside 0 to 4 throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.tabsViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.shopHeader, parent, false);
            return new TabHeaderViewHolder(view);
        } else if (viewType == this.pointsViewType) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.pointsHeader, parent, false);
            return new PointsHeaderViewHolder(view2);
        } else if (viewType == this.rewardViewType) {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.rewardItem, parent, false);
            return new RewardItemViewHolder(view3);
        } else if (viewType == this.purchasedViewType) {
            View view4 = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.purchasedRewardItem, parent, false);
            return new PurchasedItemViewHolder(view4);
        } else if (viewType == this.emptyViewType) {
            View view5 = LayoutInflater.from(parent.getContext()).inflate(RewardsLayouts.shopEmpty, parent, false);
            return new EmptyStateViewHolder(view5);
        } else {
            throw new IllegalStateException("Please add view type for type: " + viewType);
        }
    }

    /**
     * Uses the same emptiness test as `getItemCount`. The shop tab with no rewards gets
     * `emptyLayoutManager`, and every other case gets `layoutManager`.
     */
    private final void updateLayoutManager() {
        this.recyclerView.setLayoutManager((this.currentTab == ShopTab.SHOP && this.rewards.isEmpty()) || (this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty()) ? this.emptyLayoutManager : this.layoutManager);
    }
}
