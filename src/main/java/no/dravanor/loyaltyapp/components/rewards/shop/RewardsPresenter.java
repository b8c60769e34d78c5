/*
 * Binds a rewards shop view to the repository's update streams and forwards user actions to
 * analytics and the view. attach stores the view and opens five subscriptions, each observed on
 * the Android main thread, so view callbacks run on the UI thread; detach clears the view and
 * cancels them. Status and data updates both lead to refresh, which pushes rewards, purchase
 * history and balance to the view once rewards are loaded. Pair each attach with a detach.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import java.util.Objects;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the pages of the Rewards Shop.
 */
public final class RewardsPresenter {

    /** latest reference to the UI */
    private RewardsShopView view;

    /** repository for the rewards, points status and purchased rewards history */
    private final RewardsState repository;

    /** emits the ids of activated rewards */
    private final DelayedEmitter rewardActivation;

    /** analytics tracker */
    private final AnalyticsTracker3 analytics;

    /* rewards refresh subscription */
    private rx.Subscription refreshSubscription;

    /* status refresh subscription */
    private rx.Subscription statusSubscription;

    /* points change subscription */
    private rx.Subscription pointsSubscription;

    /* info updates: tracked and passed on to the view */
    private rx.Subscription purchasedSubscription;

    /** switches the view to an activated reward */
    private rx.Subscription activationSubscription;


    public RewardsPresenter(RewardsState repository, DelayedEmitter rewardActivation, AnalyticsTracker3 analytics) {
        this.repository = repository;
        this.rewardActivation = rewardActivation;
        this.analytics = analytics;
    }


    /**
     * Each call replaces all five subscription fields, so a later detach cancels only those
     * created by the latest attach.
     */
    public final void attach(RewardsShopView view) {
        this.view = view;

        this.purchasedSubscription = repository.getInfoUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    // Every info update is recorded as a shop view before the reload is requested,
                    // even when no view is attached.
                    this.analytics.trackShopViewed();
                    if (this.view != null) {
                        this.view.onReloadRequested();
                    }
                });

        this.activationSubscription = rewardActivation.getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rewardId) -> {
                    // The emitted reward id is unboxed and passed unchanged to onPageSelected2.
                    Integer switchTo = rewardId;
                    view.onPageSelected2(switchTo.intValue());
                });

        this.statusSubscription = repository.getStatusUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((status) -> {
                    refresh();
                });

        this.refreshSubscription = repository.getDataUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    refresh();
                });

        this.pointsSubscription = repository.getBalanceChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    if (this.view != null) {
                        // The event's second element is read as a Number and truncated by
                        // intValue, so a value of 150.7 becomes 150.
                        this.view.onItemSelected(((Number) event.getSecond()).intValue());
                    }
                });
    }

    public final void detach() {
        // Clearing the view first means any null-guarded callback that still runs no longer
        // reaches the detached view.
        this.view = null;
        this.analytics.flush();

        // Each field is copied to a local and checked for null, so detach does nothing harmful
        // before attach or when called twice; a second call still flushes analytics.
        rx.Subscription pointsSubscription = this.pointsSubscription;
        if (pointsSubscription != null) {
            pointsSubscription.unsubscribe();
        }

        rx.Subscription purchasedSubscription = this.purchasedSubscription;
        if (purchasedSubscription != null) {
            purchasedSubscription.unsubscribe();
        }

        rx.Subscription activationSubscription = this.activationSubscription;
        if (activationSubscription != null) {
            activationSubscription.unsubscribe();
        }

        rx.Subscription statusSubscription = this.statusSubscription;
        if (statusSubscription != null) {
            statusSubscription.unsubscribe();
        }

        rx.Subscription refreshSubscription = this.refreshSubscription;
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }

        // Nulling the fields drops the cancelled subscriptions and lets a repeated detach skip the
        // unsubscribes.
        this.pointsSubscription = null;
        this.purchasedSubscription = null;
        this.activationSubscription = null;
        this.statusSubscription = null;
        this.refreshSubscription = null;
    }

    public final void openPurchasedReward(PurchasedRewardRRO reward) {
        this.analytics.trackRewardOpened(AnalyticsTracker3.Source.SHOP_HISTORY, reward.getId());
        if (this.view != null) {
            this.view.openPurchasedReward(reward);
        }
    }

    public final void openReward(RewardRRO reward) {
        this.analytics.trackRewardOpened(AnalyticsTracker3.Source.SHOP, reward.getId());

        if (this.view != null) {
            // A missing status is shown as a balance of 0 rather than failing.
            StatusRRO status = this.repository.getStatus();
            this.view.openRewardPurchase(reward, status == null ? 0 : status.getBalance(), this.repository.getCurrentLevel());
        }
    }

    public final void refresh() {
        RewardsRRO rewards = this.repository.getRewards();
        // Nothing is shown until rewards are loaded; null rewards or no attached view make this a
        // no-op.
        if (rewards != null) {
            if (this.view != null) {
                PurchasedRewardsRRO purchasedRewards = this.repository.getPurchasedRewards();
                // Once rewards exist the purchase history must too: a null history throws
                // NullPointerException here before the view is touched.
                Objects.requireNonNull(purchasedRewards);
                StatusRRO status = this.repository.getStatus();
                this.view.showRewards(rewards, purchasedRewards, status == null ? 0 : status.getBalance());
            }
        }
    }

    public final void onResume() {
        // Resuming records analytics first, then redraws from whatever the repository currently
        // holds.
        this.analytics.trackShopResumed();
        refresh();
    }

    public final void onNavigateUp() {
        // The close is recorded even without an attached view; the view is asked to refresh only
        // when present.
        trackPageClose();
        if (this.view != null) {
            this.view.onRefresh();
        }
    }

    public final void trackPageView() {
        this.analytics.trackShopViewed();
    }

    public final void trackPageClose() {
        this.analytics.trackShopClosed();
    }
}
