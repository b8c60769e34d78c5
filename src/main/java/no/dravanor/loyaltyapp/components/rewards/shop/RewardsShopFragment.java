/*
 * Fragment showing the rewards shop grid and routing user actions through a presenter.
 * Dependencies are injected in onAttach before super runs. onViewCreated then builds two two-span
 * grid layout managers, installs the first on the recycler view, and attaches the presenter, which
 * drives the view through the RewardsShopView callbacks. The first showRewards creates the adapter
 * with click lambdas that record the tapped image and price views, and later calls update that
 * adapter in place. Those recorded views become shared-element sources when a purchase or
 * purchased-reward activity is opened. onDestroyView detaches the presenter, drops the adapter and
 * clears the view cache, so the next view rebuilds them.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.R;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;

public final class RewardsShopFragment extends Fragment implements RewardsShopView, PageSelectListener {

    /**
     * Shared by both purchase activities; onActivityResult checks it together with result code
     * 101.
     */
    private static final int REWARD_PURCHASE_REQUEST_CODE = 100;

    /**
     * Filled by the members injector from injectDependencies; null until onAttach has run.
     */
    public RewardsPresenter presenter;
    public RewardsConfig config;

    /**
     * layoutManager makes the first two positions full-width and the rest half-width, while
     * emptyLayoutManager makes every position full-width. Both are handed to the adapter, but only
     * layoutManager is installed here.
     */
    public GridLayoutManager layoutManager;
    public GridLayoutManager emptyLayoutManager;

    public RewardsComponent2 component;

    /**
     * Null before the first showRewards and again after onDestroyView; every caller checks it
     * before use.
     */
    private RewardShopAdapter rewardsAdapter;

    /**
     * Views of the most recently tapped item, set by the click lambdas and read when the scene
     * transitions are built.
     */
    public ImageView pendingRewardImage;
    public LinearLayout pendingRewardPrice;

    /**
     * Backing map for getCachedView, keyed by view id; it is cleared in onDestroyView so it never
     * returns views from a destroyed hierarchy.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        // Injecting first guarantees that presenter and config are set before any later lifecycle
        // step reads them.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rewards_shop_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The managers must exist before attach, because attaching can lead to showRewards, which
        // reads both of them.
        setupLayoutManagers();
        getPresenter().attach(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 records a page view and position 1 a page close; any other position does
        // nothing.
        if (position != 0) {
            if (position == 1) {
                getPresenter().trackPageClose();
            }
        } else {
            getPresenter().trackPageView();
        }
    }

    @Override
    public void onPageSelected2(int position) {
        RewardShopAdapter adapter = this.rewardsAdapter;
        if (adapter != null) {
            // Ignored until showRewards has created the adapter.
            adapter.scrollToPurchasedReward(position);
        }
    }

    @Override
    public void onRefresh() {
        RewardShopAdapter adapter = this.rewardsAdapter;
        if (adapter != null) {
            adapter.showPurchasedTab();
        }
    }

    @Override
    public void showRewards(RewardsRRO rewardsRro, PurchasedRewardsRRO purchasedRewardsRro, int userPoints) {
        // The adapter is created once per view; later calls only push new points and lists into
        // it.
        RewardShopAdapter adapter = this.rewardsAdapter;
        // Create adapter
        if (adapter == null) {
            RewardsConfig config = getConfig();
            List<RewardRRO> rewards = rewardsRro.getRewards();
            // Purchased rewards with usages are sorted first; sortedWith returns a new
            // stable-sorted list, so rewards with equal usage keep their incoming order.
            List<PurchasedRewardRRO> purchasedRewards =
                    CollectionsKt.sortedWith(purchasedRewardsRro.getRewards(), new RewardUsageComparator<>());
            int recyclerViewId = R.id.rewardsShopRecyclerView;
            RecyclerView rewardRecyclerView = (RecyclerView) getCachedView(recyclerViewId);
            GridLayoutManager layoutManager = getLayoutManager();
            GridLayoutManager emptyLayoutManager = getEmptyLayoutManager();
            // Invoked for shop item taps. It records the image and price layout before calling the
            // presenter, because the presenter may navigate at once and the transition reads these
            // views.
            Function3<RewardRRO, ImageView, LinearLayout, Unit> rewardClickAction =
                    (reward, rewardImageView, rewardLayout) -> {
                        // Set pending image for shared element transition affects
                        setPendingRewardImage(rewardImageView);
                        setPendingRewardPrice(rewardLayout);

                        getPresenter().openReward(reward);
                        return Unit.INSTANCE;
                    };
            // Purchased items have no price view, so pendingRewardPrice keeps its previous value.
            Function2<PurchasedRewardRRO, ImageView, Unit> purchasedRewardClickAction =
                    (reward, rewardImageView) -> {
                        // Set pending image for shared element transition affects
                        setPendingRewardImage(rewardImageView);

                        getPresenter().openPurchasedReward(reward);
                        return Unit.INSTANCE;
                    };

            this.rewardsAdapter = new RewardShopAdapter(
                    userPoints,
                    config,
                    rewards,
                    purchasedRewards,
                    rewardRecyclerView,
                    layoutManager,
                    this,
                    emptyLayoutManager,
                    rewardClickAction,
                    purchasedRewardClickAction
            );
            ((RecyclerView) getCachedView(recyclerViewId)).setAdapter(this.rewardsAdapter);
        } else {
            // This comparator compares exactly like RewardUsageComparator, so creation and update
            // order purchased rewards the same way.
            adapter.updateRewards(
                    userPoints,
                    rewardsRro.getRewards(),
                    CollectionsKt.sortedWith(purchasedRewardsRro.getRewards(), new RewardUsageOrderComparator<>())
            );
        }
    }

    @Override
    public void openPurchasedReward(PurchasedRewardRRO reward) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The transition name is the reward id as text; the opened activity must give its
            // image the same name for the shared-element animation to pair them.
            Pair<View, String> imageTransition = new Pair<>(
                    getPendingRewardImage(),
                    String.valueOf(reward.getId())
            );

            // Open purchased rewards view
            Intent purchasedRewardIntent = new Intent(activity, PurchasedRewardActivity.class);
            // Putting the reward object into an extra requires it to be Parcelable or
            // Serializable.
            purchasedRewardIntent.putExtra("PURCHASED_REWARD", reward);

            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageTransition);

            startActivity(purchasedRewardIntent, options.toBundle());
        }
    }

    @Override
    public void openRewardPurchase(RewardRRO reward, int userPoints, int userLevel) {
        // Open reward purchase view

        if (getConfig().isInstantRewardUsage()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Pair<View, String> imageTransition = new Pair<>(
                        getPendingRewardImage(),
                        String.valueOf(reward.getId())
                );

                // The price name is the id plus "price", e.g. id 42 gives "42price", which keeps
                // it distinct from the image's "42".
                Pair<View, String> priceTransition = new Pair<>(
                        getPendingRewardPrice(),
                        reward.getId() + "price"
                );

                Intent rewardToPurchaseIntent = new Intent(activity, RewardToInstantPurchaseActivity.class);
                rewardToPurchaseIntent.putExtra("REWARD_TO_PURCHASE", reward);
                rewardToPurchaseIntent.putExtra("BALANCE", userPoints);
                rewardToPurchaseIntent.putExtra("LEVEL", userLevel);

                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity,
                                imageTransition,
                                priceTransition
                        );

                // Started for a result so that the outcome of a purchase comes back through
                // onActivityResult.
                startActivityForResult(
                        rewardToPurchaseIntent,
                        REWARD_PURCHASE_REQUEST_CODE,
                        options.toBundle()
                );
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Pair<View, String> imageTransition = new Pair<>(
                        getPendingRewardImage(),
                        String.valueOf(reward.getId())
                );

                Pair<View, String> priceTransition = new Pair<>(
                        getPendingRewardPrice(),
                        reward.getId() + "price"
                );

                Intent rewardToPurchaseIntent = new Intent(activity, RewardToPurchaseActivity.class);
                rewardToPurchaseIntent.putExtra("REWARD_TO_PURCHASE", reward);
                rewardToPurchaseIntent.putExtra("BALANCE", userPoints);
                rewardToPurchaseIntent.putExtra("LEVEL", userLevel);

                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity,
                                imageTransition,
                                priceTransition
                        );

                startActivityForResult(
                        rewardToPurchaseIntent,
                        REWARD_PURCHASE_REQUEST_CODE,
                        options.toBundle()
                );
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for the purchase request makes the presenter navigate up; any other
        // result, including a cancel, is ignored.
        if (requestCode == REWARD_PURCHASE_REQUEST_CODE && resultCode == 101) {
            getPresenter().onNavigateUp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clean up dependencies
        getPresenter().detach();
        // The adapter and cached views belong to the destroyed hierarchy; the next onViewCreated
        // and showRewards build new ones.
        this.rewardsAdapter = null;
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onItemSelected(int points) {
        RewardShopAdapter adapter = this.rewardsAdapter;
        if (adapter != null) {
            // Forwards the selected points to the adapter; ignored until the adapter exists.
            adapter.setPoints(points);
        }
    }

    @Override
    public void onReloadRequested() {
        RewardShopAdapter adapter = this.rewardsAdapter;
        if (adapter != null) {
            adapter.showShopTab();
        }
    }

    public final RewardsComponent2 getComponent() {
        return component;
    }

    public final void setComponent(RewardsComponent2 component) {
        this.component = component;
    }

    public final RewardsConfig getConfig() {
        return config;
    }

    public final RewardsPresenter getPresenter() {
        return presenter;
    }

    public final GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final GridLayoutManager getEmptyLayoutManager() {
        return emptyLayoutManager;
    }

    public final void setEmptyLayoutManager(GridLayoutManager emptyLayoutManager) {
        this.emptyLayoutManager = emptyLayoutManager;
    }

    public final ImageView getPendingRewardImage() {
        return pendingRewardImage;
    }

    public final void setPendingRewardImage(ImageView pendingRewardImage) {
        this.pendingRewardImage = pendingRewardImage;
    }

    public final LinearLayout getPendingRewardPrice() {
        return pendingRewardPrice;
    }

    public final void setPendingRewardPrice(LinearLayout pendingRewardPrice) {
        this.pendingRewardPrice = pendingRewardPrice;
    }

    /**
     * Finds a view by id once and caches it. It returns null when the fragment has no view or the
     * id is absent, and a miss is not cached, so the next call searches again.
     */
    public View getCachedView(int viewId) {
        Map<Integer, View> cachedViews = this.cachedViews;
        View view = cachedViews.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    cachedViews.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearViewCache() {
        cachedViews.clear();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    private void injectDependencies() {
        // Builds a per-fragment component from the component RewardsComponentHolder returns for
        // the application and an ActivityHolder wrapping the host activity. It stores that
        // component, then injects presenter and config into this fragment.
        RewardsComponentImpl.Builder builder = RewardsComponentImpl.builder();
        RewardsComponentHolder holder = RewardsComponentHolder.INSTANCE;
        Application application = requireActivity().getApplication();
        builder.setActivityModule(holder.getComponent(application));
        FragmentActivity activity = requireActivity();
        builder.setRewardsModule(new ActivityHolder(activity));
        RewardsComponent2 component = builder.build();
        setComponent(component);
        getComponent().inject(this);
    }

    private void setupLayoutManagers() {
        // With FirstRowSpanSizeLookup, positions 0 and 1 take a full row each and later items pair
        // up, e.g. positions 2 and 3 share the third row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new FirstRowSpanSizeLookup());
        setLayoutManager(layoutManager);
        GridLayoutManager emptyLayoutManager = new GridLayoutManager(getActivity(), 2);
        emptyLayoutManager.setSpanSizeLookup(new FullRowSpanSizeLookup());
        setEmptyLayoutManager(emptyLayoutManager);
        ((RecyclerView) getCachedView(R.id.rewardsShopRecyclerView)).setLayoutManager(getLayoutManager());
    }
}
