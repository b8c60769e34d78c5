/*
 * Shows one purchased reward and lets the user spend a use of it, as the view half of a presenter
 * pair. onCreate builds the rewards component and injects the navigation delegate, presenter and
 * menu handler. It then sets the layout, attaches itself to the presenter and hands it the reward
 * from the launching intent; after recreation the reward comes from the saved state instead. The
 * presenter calls back into the show methods, which fill views found through a small view cache.
 * The reward is kept in currentReward so it can be written back into the saved state.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.AppSettings;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardFileRRO;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardProgressView;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ActivityInjector;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardTextKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;

public final class PurchasedRewardActivity
extends AppCompatActivity
implements PurchasedRewardView {
    /**
     * Set by setupComponent through injection; the matching getters throw while a field is still
     * null.
     */
    public NavigationDelegate navigationDelegate;
    public AppSettings rightOptionsMenuHandler;
    public RewardsComponent2 component;
    public PurchasedRewardPresenter presenter;
    /**
     * Slide-in details panel; null until showReward has built it, and replaced by a new panel on
     * each showReward call.
     */
    private com.mancj.slideup.SlideUp bottomSheetBehavior;
    /**
     * Reward on screen, set from the intent or the saved state; onSaveInstanceState throws while
     * it is still null.
     */
    private PurchasedRewardRRO currentReward;
    /**
     * Views found by id, so the many lookups in showReward and showUsageLimit skip findViewById
     * after the first hit.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Builds the rewards component from the app-wide component plus an ActivityHolder wrapping
     * this activity, stores it, and injects this activity's public fields. Must run before
     * anything reads navigationDelegate, presenter or rightOptionsMenuHandler.
     */
    private final void setupComponent() {
        RewardsComponentImpl.RewardsComponentBuilder builder = RewardsComponentImpl.builder();
        builder.setActivityModule(RewardsComponentHolder.INSTANCE.getComponent((Application)this.getApplication()));
        builder.setRewardsModule(new ActivityHolder(this));
        RewardsComponent2 rewardsComponent2 = builder.build();
        Intrinsics.checkNotNullExpressionValue(rewardsComponent2, "builder()\n              \u2026\n                .build()");
        this.setComponent(rewardsComponent2);
        this.getComponent().inject(this);
    }

    /**
     * Click handler for the details button: hides the details panel at once, and does nothing if
     * the panel has not been built yet.
     */
    private static final void onSheetClicked(PurchasedRewardActivity purchasedRewardActivity, View view) {
        Intrinsics.checkNotNullParameter(purchasedRewardActivity, "this$0");
        com.mancj.slideup.SlideUp slideUp = purchasedRewardActivity.bottomSheetBehavior;
        if (slideUp != null) {
            slideUp.hideImmediately();
        }
    }

    /**
     * Click handler for the use button; the presenter decides whether to confirm, refuse or do
     * nothing.
     */
    private static final void onUseClicked(PurchasedRewardActivity purchasedRewardActivity, View view) {
        Intrinsics.checkNotNullParameter(purchasedRewardActivity, "this$0");
        purchasedRewardActivity.getPresenter().onUseClicked();
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(context));
    }

    /**
     * Returns the view with this id and caches only hits; a missing id gives null and is looked up
     * again on the next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is still null, which means
     * setupComponent has not run; the other getters below follow the same rule.
     */
    public final RewardsComponent2 getComponent() {
        RewardsComponent2 rewardsComponent2 = this.component;
        if (rewardsComponent2 != null) {
            return rewardsComponent2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    public final void setComponent(RewardsComponent2 rewardsComponent2) {
        Intrinsics.checkNotNullParameter(rewardsComponent2, "<set-?>");
        this.component = rewardsComponent2;
    }

    public final NavigationDelegate getNavigationDelegate() {
        NavigationDelegate navigationDelegate = this.navigationDelegate;
        if (navigationDelegate != null) {
            return navigationDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
        throw null;
    }

    public final PurchasedRewardPresenter getPresenter() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            return purchasedRewardPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final AppSettings getRightOptionsMenuHandler() {
        AppSettings appSettings = this.rightOptionsMenuHandler;
        if (appSettings != null) {
            return appSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rightOptionsMenuHandler");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so the fields are ready for every later step here.
        this.setupComponent();
        super.onCreate(bundle);
        ActivityInjector.setUp(this);
        // The layout is set through the delegate, so the ids that showReward looks up come from
        // this layout.
        this.getNavigationDelegate().setContentLayout(RewardsLayouts.activityPurchasedReward);
        this.getNavigationDelegate().setToolbar(DrawableIds.toolbar);
        // Attach comes before bindReward on purpose: bindReward only calls showReward while a view
        // is attached.
        this.getPresenter().attachView((PurchasedRewardView)this);
        // A null bundle means a fresh start. On recreation the reward is restored and rebound in
        // onRestoreInstanceState instead.
        if (bundle == null) {
            Parcelable parcelable;
            Bundle bundle2 = this.getIntent().getExtras();
            if (bundle2 == null) {
                parcelable = null;
            } else {
                parcelable = bundle2.getParcelable("PURCHASED_REWARD");
            }
            PurchasedRewardRRO purchasedRewardRRO = (PurchasedRewardRRO)parcelable;
            // Fails with an exception when the intent has no extras or no PURCHASED_REWARD entry,
            // so every launch must include the reward.
            Intrinsics.checkNotNull(purchasedRewardRRO);
            Intrinsics.checkNotNullExpressionValue(purchasedRewardRRO, "intent.extras?.getParcelable(PURCHASED_REWARD)!!");
            this.currentReward = purchasedRewardRRO;
            PurchasedRewardPresenter purchasedRewardPresenter = this.getPresenter();
            purchasedRewardRRO = this.currentReward;
            if (purchasedRewardRRO != null) {
                purchasedRewardPresenter.bindReward(purchasedRewardRRO);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                throw null;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Creating the menu is handed entirely to the injected handler.
        AppSettings appSettings = this.getRightOptionsMenuHandler();
        MenuInflater menuInflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        return appSettings.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    protected void onDestroy() {
        // Detaching ends the presenter's subscription and drops its view reference, so later
        // emissions or use callbacks do not reach this destroyed activity.
        this.getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Short-circuit order: the menu handler gets the item first, then the navigation delegate,
        // then the framework.
        return this.getRightOptionsMenuHandler().onOptionsItemSelected(menuItem, this) || this.getNavigationDelegate().onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // The reward must be in the saved state, which onSaveInstanceState writes; a null here
        // throws.
        Parcelable parcelable = bundle.getParcelable("PURCHASED_REWARD");
        Intrinsics.checkNotNull(parcelable);
        Intrinsics.checkNotNullExpressionValue(parcelable, "getParcelable(PURCHASED_REWARD)!!");
        this.currentReward = (PurchasedRewardRRO)parcelable;
        PurchasedRewardPresenter purchasedRewardPresenter = this.getPresenter();
        PurchasedRewardRRO purchasedRewardRRO = this.currentReward;
        if (purchasedRewardRRO != null) {
            purchasedRewardPresenter.bindReward(purchasedRewardRRO);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
            throw null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Throws if no reward was ever bound, so state is never saved without the reward.
        Parcelable parcelable = this.currentReward;
        if (parcelable != null) {
            bundle.putParcelable("PURCHASED_REWARD", parcelable);
            super.onSaveInstanceState(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
        throw null;
    }

    @Override
    public void showConfirmDialog(int activationTime) {
        // Configures the alert's two buttons; invoke adapts the untyped Function1 call to the
        // builder argument.
        final class AlertAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
            AlertAction() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.configureAlert((org.jetbrains.anko.AlertBuilder)object);
                return kotlin.Unit.INSTANCE;
            }

            public final void configureAlert(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> alertBuilder) {
                Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
                alertBuilder.positiveButton(android.R.string.yes, new UseRewardConfirmListener(PurchasedRewardActivity.this));
                alertBuilder.negativeButton(android.R.string.no, new UseRewardCancelListener(PurchasedRewardActivity.this));
            }
        }
        PurchasedRewardActivity purchasedRewardActivity = this;
        CharSequence message = RewardTextKt.buildActivationMessage(activationTime, (Context)purchasedRewardActivity);
        CharSequence title = this.getString(RewardStrings.useRewardDialogTitle);
        // The alert is built and shown in one step, with this activity as both its context and the
        // owner of the button listeners.
        org.jetbrains.anko.AndroidDialogsKt.alert((Context)purchasedRewardActivity, message, title, new AlertAction()).show();
    }

    @Override
    public void showReward(PurchasedRewardRRO purchasedReward, int activationTime) {
        Intrinsics.checkNotNullParameter(purchasedReward, "purchasedReward");
        RelativeLayout relativeLayout = (RelativeLayout)this.findCachedView(DrawableIds.purchasedRewardUseButton);
        final PurchasedRewardActivity purchasedRewardActivity = this;
        relativeLayout.setOnClickListener(view -> onUseClicked(purchasedRewardActivity, view));
        ((TextView)this.findCachedView(DrawableIds.purchasedRewardDetailsButton)).setOnClickListener(view -> onSheetClicked(purchasedRewardActivity, view));
        ImageView imageView = (ImageView)this.findCachedView(DrawableIds.purchasedRewardImage);
        // The transition name is the reward id as text; for example, id 42 gives "42".
        imageView.setTransitionName(String.valueOf(purchasedReward.getId()));
        TextView textView = (TextView)this.findCachedView(DrawableIds.purchasedRewardName);
        Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardName");
        // Name and description go through setTextOrHide, while the limit text below is always set
        // directly.
        ViewUtilsKt.setTextOrHide(textView, purchasedReward.getName());
        textView = (TextView)this.findCachedView(DrawableIds.purchasedRewardDescription);
        Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardDescription");
        ViewUtilsKt.setTextOrHide(textView, purchasedReward.getDescription());
        textView = (TextView)this.findCachedView(DrawableIds.purchasedRewardLimit);
        // Built from the usage-limit label, one space, and the text from getUsageLeftText;
        // showUsageLimit builds the same string.
        String limitText = this.getString(RewardStrings.usageLimitLabel) + ' ' + RewardTextKt.getUsageLeftText(purchasedReward, purchasedRewardActivity);
        textView.setText(limitText);
        // Grays the image only when the reward reports no usage and isExpired returns true;
        // showUsageLimit applies the same rule after a use.
        if (!purchasedReward.hasUsage() && RewardExpiryKt.isExpired(purchasedReward)) {
            imageView = (ImageView)this.findCachedView(DrawableIds.purchasedRewardImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "purchasedRewardImage");
            ViewUtilsKt.grayscale(imageView);
        }
        // With no files the placeholder drawable is shown; otherwise only the first file's URL is
        // loaded.
        boolean noFiles = purchasedReward.getFiles().isEmpty();
        imageView = (ImageView)this.findCachedView(DrawableIds.purchasedRewardImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "purchasedRewardImage");
        if (noFiles) {
            ViewUtilsKt.loadImageFromResource(imageView, RewardDrawables.rewardPlaceholder, purchasedRewardActivity);
        } else {
            String imageUrl = ((RewardFileRRO)purchasedReward.getFiles().get(0)).getUrl();
            ViewUtilsKt.loadImageFromUrl(imageView, imageUrl, purchasedRewardActivity);
        }
        RewardProgressView rewardProgressView = (RewardProgressView)this.findCachedView(DrawableIds.purchasedRewardsProgressView);
        Intrinsics.checkNotNullExpressionValue(rewardProgressView, "purchasedRewardsProgressView");
        // Shows the reward's progress for the given activation time, as showRewardProgress does
        // after a use.
        RewardProgressView.bindReward$default(rewardProgressView, purchasedReward, activationTime, false, 4, null);
        // The details panel starts hidden, can be dragged, animates with a fast-out-slow-in curve,
        // and takes the activity's root view as the view it slides from.
        com.mancj.slideup.SlideUpBuilder slideUpBuilder = new com.mancj.slideup.SlideUpBuilder((LinearLayout)this.findCachedView(DrawableIds.purchasedRewardDetailsPanel));
        slideUpBuilder.withStartState(com.mancj.slideup.SlideUp.State.HIDDEN);
        slideUpBuilder.withStartGravity(8388613);
        slideUpBuilder.withGesturesEnabled(true);
        slideUpBuilder.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        slideUpBuilder.withSlideFromOtherView(ActivityInjector.getRootView(purchasedRewardActivity));
        // Stored so that onSheetClicked can hide it.
        this.bottomSheetBehavior = slideUpBuilder.build();
    }

    @Override
    public void showRewardProgress(PurchasedRewardRRO purchasedRewardRRO, int activationTime) {
        Intrinsics.checkNotNullParameter(purchasedRewardRRO, "reward");
        RewardProgressView rewardProgressView = (RewardProgressView)this.findCachedView(DrawableIds.purchasedRewardsProgressView);
        Intrinsics.checkNotNullExpressionValue(rewardProgressView, "purchasedRewardsProgressView");
        RewardProgressView.bindReward$default(rewardProgressView, purchasedRewardRRO, activationTime, false, 4, null);
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastRes((Context)this, RewardStrings.sessionExpired, 1);
    }

    @Override
    public void showNotEligible() {
        ToastUtils.showToastRes((Context)this, RewardStrings.rewardNotEligible, 0);
    }

    @Override
    public void showState(PurchasedRewardViewState purchasedRewardViewState) {
        Intrinsics.checkNotNullParameter(purchasedRewardViewState, "view");
        TextView textView = (TextView)this.findCachedView(DrawableIds.purchasedRewardUseLabel);
        int visibility = purchasedRewardViewState == PurchasedRewardViewState.CONTENT ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
        ProgressBar progressBar = (ProgressBar)this.findCachedView(DrawableIds.purchasedRewardLoading);
        visibility = purchasedRewardViewState == PurchasedRewardViewState.LOADING ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showUsageLimit(PurchasedRewardRRO purchasedRewardRRO) {
        if (purchasedRewardRRO != null) {
            if (!purchasedRewardRRO.hasUsage() && RewardExpiryKt.isExpired(purchasedRewardRRO)) {
                ImageView imageView = (ImageView)this.findCachedView(DrawableIds.purchasedRewardImage);
                Intrinsics.checkNotNullExpressionValue(imageView, "purchasedRewardImage");
                ViewUtilsKt.grayscale(imageView);
            }
            TextView textView = (TextView)this.findCachedView(DrawableIds.purchasedRewardLimit);
            Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardLimit");
            ViewUtilsKt.setTextWithFade(textView, String.valueOf(this.getString(RewardStrings.usageLimitLabel)) + ' ' + RewardTextKt.getUsageLeftText(purchasedRewardRRO, (Context)this));
            return;
        }
    }

    @Override
    public void showUseError() {
        ToastUtils.showToastRes((Context)this, RewardStrings.useRewardError, 1);
    }
}
