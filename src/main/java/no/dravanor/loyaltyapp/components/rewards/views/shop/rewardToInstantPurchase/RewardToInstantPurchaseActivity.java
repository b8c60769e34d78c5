/*
 * Shows one reward from the loyalty shop and lets the member buy it with points and then use it.
 * onCreate injects dependencies and reads the reward and point balance from the launch intent. In
 * levels mode it also reads the member level. It hands these to the InstantPurchasePresenter,
 * which calls back through the RewardToInstantPurchaseView methods to switch between loading and
 * content, fill the views and raise toasts. The confirm dialog and the RewardProgressView report
 * back through onConfirmClick, onCancelClick and onComplete, and every view is reached through
 * findCachedViewById.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppSettings;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.StringIds;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.tools.DialogHelper;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.OnCompleteListener;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardProgressView;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ActivityInjector;
import no.dravanor.loyaltyapp.components.rewards.tools.display.DateFormatKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.ConfirmPurchaseDialogFragment;

public final class RewardToInstantPurchaseActivity extends AppCompatActivity implements RewardToInstantPurchaseView, ConfirmPurchaseDialogFragment.PurchaseDialogListener, OnCompleteListener {
    /**
     * Maps a view id to its view and is filled lazily by findCachedViewById, so each id is
     * searched in the layout only until it is found once.
     */
    public Map<Integer, View> viewCache;
    /**
     * The four public fields below are assigned by
     * RewardToInstantPurchaseActivity_MembersInjector.injectMembers; they stay null until
     * injection runs, so nothing may read them before injectDependencies in onCreate.
     */
    public NavigationDelegate navigationDelegate;
    public RewardsConfig config;
    public InstantPurchasePresenter presenter;
    public AppSettings rightOptionsMenuHandler;
    private RewardsComponent2 component;
    /**
     * The reward on screen, set from the intent in onCreate and replaced by setReward;
     * shareReward, showReward and onComplete read its price, level requirement and stock from
     * here.
     */
    private RewardRRO currentReward;
    /**
     * Point balance from the BALANCE extra, compared with the stored reward's price in showReward
     * to pick the unavailable note.
     */
    private int balance;
    /**
     * Member level from the LEVEL extra; it is read only when the level display mode is
     * WITH_LEVELS, and otherwise it keeps its default of 0.
     */
    private int memberLevel;

    public RewardToInstantPurchaseActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Builds the rewards component from the application-wide component plus an ActivityHolder
     * wrapping this activity, keeps it in a field and injects this activity's fields from it.
     */
    private final void injectDependencies() {
        this.component = RewardsComponentImpl.builder().setActivityModule(RewardsComponentHolder.INSTANCE.getComponent(getApplication())).setRewardsModule(new ActivityHolder(this)).build();
        this.component.inject(this);
    }

    @Override
    public void showLevelTooLow() {
        ToastUtils.showToastRes(this, RewardStrings.Level_Too_Low, Toast.LENGTH_LONG);
    }

    @Override
    public void showPurchaseSuccess() {
        ToastUtils.showToastRes(this, RewardStrings.Reward_Purchased_Confirmation, Toast.LENGTH_LONG);
        // bought: the reward can be used from here
        ((RelativeLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseUseLayout)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showPurchasedReward(PurchasedRewardRRO reward, int level) {
        ((RewardProgressView) findCachedViewById(DrawableIds.instantRewardToPurchaseProgress)).show(reward, level, this, false);
    }

    @Override
    public void shareReward() {
        // Opens the purchase confirmation with the current price and name, passing an empty string
        // for a null name; the activity implements PurchaseDialogListener, whose onConfirmClick
        // starts the purchase and onCancelClick only tracks the click.
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        int price = this.currentReward.getPrice();
        String name = this.currentReward.getName();
        if(name == null) {
            name = "";
        }
        dialogHelper.showPurchaseConfirmDialog(this, price, name);
    }

    @Override
    public void setReward(RewardRRO reward) {
        // Replaces the stored reward so later price and stock checks use it; a stock of 3 sets the
        // plural string with 3, a stock of 0 or below hides the label, and a null stock leaves the
        // label as it was.
        this.currentReward = reward;
        Number remainingStock = this.currentReward.getRemaining_stock();
        if(remainingStock != null) {
            int count = remainingStock.intValue();
            if(count > 0) {
                ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseStock)).setText(getResources().getQuantityString(StringIds.rewards_remaining_stock, count, Integer.valueOf(count)));
            } else {
                ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseStock)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * LOADING shows the loading panel and hides the content scroll view, CONTENT does the reverse,
     * so exactly one of the two is visible.
     */
    @Override
    public void setViewState(ViewState view) {
        ((LinearLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseLoading)).setVisibility(view == ViewState.LOADING ? View.VISIBLE : View.GONE);
        ((ScrollView) findCachedViewById(DrawableIds.instantRewardToPurchaseContent)).setVisibility(view == ViewState.CONTENT ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump before the activity uses it, so views inflated
        // by this activity pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void showTermsDialog() {
        ToastUtils.showToastRes(this, RewardStrings.Terms_Not_Accepted, Toast.LENGTH_LONG);
    }

    @Override
    public void showConfirmDialog() {
        ToastUtils.showToastRes(this, RewardStrings.Expiration_Confirm, Toast.LENGTH_LONG);
    }

    @Override
    public void showErrorDialog() {
        ToastUtils.showToastRes(this, RewardStrings.Could_Not_Check_Reward_Status, Toast.LENGTH_LONG);
    }

    @Override
    public void showRetryDialog() {
        ToastUtils.showToastRes(this, RewardStrings.Reward_Redeem_Error, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // super.onCreate executes and anything it triggers reads them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        // The navigation delegate receives the layout and toolbar id; every findCachedViewById
        // lookup below relies on views from that layout.
        getNavigationDelegate().setLayout(RewardsLayouts.activity_reward_to_instant_purchase);
        getNavigationDelegate().setToolbarId(DrawableIds.toolbar);
        // The view is attached before setupReward so that callbacks made during setup reach this
        // activity; onDestroy detaches it again.
        getPresenter().attachView(this);
        // The intent is read and the presenter set up only on first creation; when the activity is
        // recreated from saved state this block is skipped.
        if(savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            RewardRRO reward;
            if(extras == null) {
                reward = null;
            } else {
                reward = (RewardRRO) extras.getParcelable("REWARD_TO_PURCHASE");
            }
            // A missing extras bundle or a missing reward throws NullPointerException here and
            // stops the screen from starting.
            Objects.requireNonNull(reward);
            this.currentReward = reward;
            Bundle extras2 = getIntent().getExtras();
            Integer balanceExtra;
            if(extras2 == null) {
                balanceExtra = null;
            } else {
                // getInt yields 0 when BALANCE is absent, so the following null check fails only
                // when there are no extras at all.
                balanceExtra = extras2.getInt("BALANCE");
            }
            Objects.requireNonNull(balanceExtra);
            this.balance = balanceExtra;
            // In levels mode LEVEL is read the same way, giving 0 if it is absent; a missing
            // extras bundle throws through requireNonNull.
            if(this.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
                Bundle extras3 = getIntent().getExtras();
                Objects.requireNonNull(extras3);
                this.memberLevel = extras3.getInt("LEVEL");
            }
            getPresenter().setupReward(this.currentReward, this.balance, this.memberLevel);
        }

    }

    @Override
    protected void onDestroy() {
        getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppSettings appSettings = getRightOptionsMenuHandler();
        MenuInflater menuInflater = getMenuInflater();
        return appSettings.createOptionsMenu(menu, menuInflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu handler sees the item first, the navigation delegate is asked only if the
        // handler returns false, and the framework default runs only if both decline.
        if (getRightOptionsMenuHandler().handleOptionsItem(item, this)||getNavigationDelegate().handleMenuItem(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the whole screen in one pass. The buy button asks the presenter to purchase only if
     * the reward is affordable, and the use layout reloads the purchased reward.
     */
    @Override
    public void showReward(RewardRRO rewardRRO, boolean isAffordable, PurchasedRewardRRO purchasedRewardRRO, int level) {
        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseButton)).setOnClickListener(view -> getPresenter().showPurchaseIfAffordable());
        ((RelativeLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseUseLayout)).setOnClickListener(view -> getPresenter().loadPurchasedReward());

        // Shared element transition names for the price badge and the image
        ((SquareLinearLayout) findCachedViewById(DrawableIds.instantRewardToPurchasePriceLayout)).setTransitionName(rewardRRO.getId() + "price");

        ((ImageView) findCachedViewById(DrawableIds.instantRewardToPurchaseImage)).setTransitionName(String.valueOf(rewardRRO.getId()));
        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchasePrice)).setText(String.valueOf(rewardRRO.getPrice()));
        TextView nameView = (TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseName);
        ViewUtilsKt.setTextOrHide(nameView, rewardRRO.getName());

        TextView descriptionView = (TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseDescription);
        ViewUtilsKt.setTextOrHide(descriptionView, rewardRRO.getDescription());

        // The expiry label is filled only when available_until is present; otherwise it keeps its
        // layout state.
        final String expiryDate = rewardRRO.getAvailable_until();
        if(expiryDate != null) {
            final TextView availableUntilView = (TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseAvailableUntil);
            final String datePattern = getConfig().getExpirationTimeFormat();
            // Uses the configured date pattern when one is set, the short format otherwise
            String formattedDate = null;
            // A null or empty pattern gives the short format, and a non-empty pattern goes through
            // formatDateWithPattern. If that returns null, the short format is used as well.
            if(datePattern != null) {
                formattedDate = datePattern.length() > 0
                        ? DateFormatKt.formatDateWithPattern(expiryDate, datePattern)
                        : DateFormatKt.formatDateShort(expiryDate);
            }
            if(formattedDate == null) {
                formattedDate = DateFormatKt.formatDateShort(expiryDate);
            }
            // The formatted date is put into the Expires_For_Purchase string through its format
            // specifier.
            final String expires = String.format(getString(RewardStrings.Expires_For_Purchase), formattedDate);
            final String expiryText = String.format(expires);
            ViewUtilsKt.setTextOrHide(availableUntilView, expiryText);
        }
        // Unlike setReward, a stock of 0 is still shown as text here; only a null stock hides the
        // label.
        Number quantity = rewardRRO.getRemaining_stock();
        if(quantity != null) {
            int intValue = quantity.intValue();
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseStock))
                    .setText(getResources().getQuantityString(StringIds.rewards_remaining_stock, intValue,
                            Integer.valueOf(intValue)));
        }
        if(quantity == null)
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseStock)).setVisibility(View.GONE);


        // The level badge shows only in levels mode with a nonzero required level: required level
        // 2 shows Level_Locked and "2", while level 0 or another mode hides both views.
        boolean isDisplayWithLevels = getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS);
        if(isDisplayWithLevels && rewardRRO.getRequired_member_level() != 0) {
            TextView exclusiveView = (TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseExclusive);

            ViewUtilsKt.setTextOrHide(exclusiveView, getString(RewardStrings.Level_Locked));

            TextView levelView = (TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseLevel);

            ViewUtilsKt.setTextOrHide(levelView, String.valueOf(rewardRRO.getRequired_member_level()));
        } else {
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseLevel)).setVisibility(View.GONE);
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseExclusive)).setVisibility(View.GONE);
        }

        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseButton)).setEnabled(isAffordable);
        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseButton)).setAlpha(isAffordable ? 1F : .5F);
        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseAffordableInfo)).setVisibility(isAffordable ? View.VISIBLE : View.GONE);
        ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseUnavailableInfo)).setVisibility(isAffordable ? View.GONE : View.VISIBLE);

        // The button is enabled and fully opaque only when affordable and disabled at half alpha
        // otherwise, and one of the two notes shows. The unavailable text comes from the stored
        // balance and reward: balance 200 with price 300 gives Not_Enough_Points. Balance 500,
        // price 300, member level 1 and required level 2 give Level_Too_Low, and enough points and
        // level keep the layout's text.
        if(getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {

            if(this.balance >= this.currentReward.getPrice()) {
                if(this.memberLevel < this.currentReward.getRequired_member_level()) {
                    ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseUnavailableInfo)).setText(getString(RewardStrings.Level_Too_Low));
                }
            } else {
                ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseUnavailableInfo)).setText(getString(RewardStrings.Not_Enough_Points));
            }

        } else {
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseUnavailableInfo)).setText(getString(RewardStrings.Not_Enough_Points));
        }


        // The first attached file's URL becomes the image; a reward with no files gets the
        // placeholder drawable.
        if(!rewardRRO.getFiles().isEmpty()) {
            ImageView imageView = (ImageView) findCachedViewById(DrawableIds.instantRewardToPurchaseImage);
            ViewUtilsKt.loadImageFromUrl(imageView, rewardRRO.getFiles().get(0).getUrl(), this);
        } else {
            ImageView imageView = (ImageView) findCachedViewById(DrawableIds.instantRewardToPurchaseImage);
            ViewUtilsKt.loadImageFromResource(imageView, RewardDrawables.rewards_placeholder, this);
        }
        // A reward already bought shows the use layout and the progress view at the given level;
        // while it is not expired, the buy buttons are hidden. Once it has expired, they stay.
        if(purchasedRewardRRO != null) {
            ((RelativeLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseUseLayout)).setVisibility(View.VISIBLE);
            ((RewardProgressView) findCachedViewById(DrawableIds.instantRewardToPurchaseProgress)).show(purchasedRewardRRO, level, this, false);
            if(!RewardExpiryKt.isExpired(purchasedRewardRRO)) {
                ((LinearLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseButtonLayout)).setVisibility(View.GONE);
                ((RewardProgressView) findCachedViewById(DrawableIds.instantRewardToPurchaseProgress)).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Runs when the progress view finishes and hides it. A stock above 0 brings the buy buttons
     * back, and a stock of 0 or below grays the image. A null stock grays the image and hides the
     * stock label.
     */
    @Override
    public void onComplete() {
        ((RewardProgressView) findCachedViewById(DrawableIds.instantRewardToPurchaseProgress)).setVisibility(View.GONE);
        Number remainingStock = currentReward.getRemaining_stock();
        if(remainingStock != null) {
            if(remainingStock.intValue() > 0) {
                ((LinearLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseButtonLayout)).setVisibility(View.VISIBLE);
            } else {
                ImageView imageView = (ImageView) findCachedViewById(DrawableIds.instantRewardToPurchaseImage);
                ViewUtilsKt.setGrayscale(imageView);
            }
        }
        if(remainingStock == null) {
            ImageView imageView = (ImageView) findCachedViewById(DrawableIds.instantRewardToPurchaseImage);
            ViewUtilsKt.setGrayscale(imageView);
            ((TextView) findCachedViewById(DrawableIds.instantRewardToPurchaseStock)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirmClick() {
        // Confirming starts the purchase in the presenter; cancelling below only reports a
        // tracking call.
        getPresenter().purchaseReward();
    }

    @Override
    public void onCancelClick() {
        getPresenter().trackRewardInfoClick();
    }

    @Override
    public void showNotEnoughPointsError() {
        ToastUtils.showToastRes(this, RewardStrings.Not_Enough_Points, Toast.LENGTH_LONG);
    }

    @Override
    public void showLimitExceededError() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_purchase_limit_reached, Toast.LENGTH_LONG);
    }

    @Override
    public void onSessionExpired() {
        // The toast is shown and the screen closes, so no further presenter calls come from it.
        ToastUtils.showToastRes(this, RewardStrings.sessionExpired, Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Swaps the buy buttons for the progress view before reloading, the same layout state
     * showReward sets for an unexpired purchase.
     */
    @Override
    public void onRetryClicked() {
        ((LinearLayout) findCachedViewById(DrawableIds.instantRewardToPurchaseButtonLayout)).setVisibility(View.GONE);
        ((RewardProgressView) findCachedViewById(DrawableIds.instantRewardToPurchaseProgress)).setVisibility(View.VISIBLE);
        getPresenter().loadPurchasedReward();
    }

    /**
     * Plain getters for the injected fields; they return null before injectDependencies has run.
     */
    public final NavigationDelegate getNavigationDelegate() {
        return this.navigationDelegate;
    }

    public final InstantPurchasePresenter getPresenter() {
        return this.presenter;
    }

    public final RewardsConfig getConfig() {
        return this.config;
    }

    public final AppSettings getRightOptionsMenuHandler() {
        return this.rightOptionsMenuHandler;
    }

    // Looks up a view by id and caches it for later calls.
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // A view that findViewById cannot find is not cached and null is returned, so it is
        // searched again on each call; cached entries are never removed.
        if(view == null) {
            View foundView = findViewById(id);
            if(foundView == null) {
                return null;
            }
            map.put(Integer.valueOf(id), foundView);
            view = foundView;
        }
        return view;
    }
}
