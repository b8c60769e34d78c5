/*
 * Displays one shop reward and runs its purchase together with a presenter, which this activity
 * serves through the RewardPurchaseView callbacks. onCreate first builds and injects the
 * dependency component, then sets the layout, attaches itself to the presenter and, on a fresh
 * start, reads the reward, balance and level from the intent extras and hands them to
 * updateReward. After recreation the same three values come back from onRestoreInstanceState
 * instead. The overridden callbacks fill the screen (showReward, setState), show toasts and
 * dialogs, or close with finishWithResult. Clicks in the confirmation dialog return through
 * onConfirmClick and onCancelClick, and onDestroy detaches from the presenter.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.common.RightOptionsMenuHandler;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardIds;
import no.dravanor.loyaltyapp.components.rewards.RewardPlurals;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardFileRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.tools.DialogHelper;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ActivityInjector;
import no.dravanor.loyaltyapp.components.rewards.tools.display.DateFormatKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

public final class RewardToPurchaseActivity extends AppCompatActivity
        implements RewardPurchaseView,
        ConfirmPurchaseDialogFragment.PurchaseDialogListener,
        RewardPurchaseDialogFragment.OnConfirmListener {
    /**
     * These four fields are public because RewardToPurchaseActivity_MembersInjector assigns them
     * directly; they stay null until injectComponent has run.
     */
    public NavigationDelegate navigationDelegate;
    public RewardsConfig config;
    public RewardToPurchasePresenter presenter;
    public RightOptionsMenuHandler rightOptionsMenuHandler;
    /**
     * Set in onCreate on a fresh start or in onRestoreInstanceState after recreation;
     * showPurchaseConfirmation and showReward read it, so they must not run before it is set.
     */
    private RewardRRO currentRewardSavedInstance;
    private int balance;
    /**
     * Stays 0 unless the level display mode is WITH_LEVELS at a fresh start, or a saved state
     * restores it.
     */
    private int level;
    private RewardsComponent component;
    /**
     * View-id cache for findViewCached; it is kept for the lifetime of the activity.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * The purchase button does not open the dialog itself; it asks the presenter, which decides
     * whether showPurchaseConfirmation is called.
     */
    private static final void onPurchaseClicked(RewardToPurchaseActivity this$0, View it) {
        this$0.getPresenter().showPurchaseConfirmation();
    }

    /**
     * Builds the reward component from the application-level component held by
     * RewardsComponentHolder plus an ActivityHolder wrapping this activity, keeps it, and injects
     * the public dependency fields of this activity.
     */
    private final void injectComponent() {
        final RewardsComponentImpl.RewardsComponentBuilder builder = RewardsComponentImpl.builder();
        final RewardsComponentHolder holder = RewardsComponentHolder.INSTANCE;
        final Application application = this.getApplication();
        builder.setActivityModule(holder.getComponent(application));
        ActivityHolder activityHolder = new ActivityHolder(this);
        builder.setRewardsModule(activityHolder);

        final RewardsComponent component = builder
                .build();

        this.component = component;
        component.inject(this);
    }

    @Override
    public void finishWithResult() {
        // Hands result code 101 to the caller before closing the screen.
        this.setResult(101);
        this.finish();
    }

    @Override
    public void showMemberLevelTooLow() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_level_too_low, 1);
    }

    @Override
    public void showPurchaseConfirmation() {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        RewardRRO reward = this.currentRewardSavedInstance;

        int price = reward.getPrice();
        RewardRRO currentReward = this.currentRewardSavedInstance;

        String name = currentReward.getName();
        if (name == null) {
            name = "";
        }

        dialogHelper.showPurchaseConfirmDialog(this, price, name);
    }

    @Override
    public void showNotEnoughPoints() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_not_enough_points_message, 1);
    }

    @Override
    public void showLimitExceeded() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_purchase_limit_reached, 1);
    }

    @Override
    public void onConfirmClick() {
        this.getPresenter().confirmPurchase();
    }

    /**
     * Fills the detail screen from the reward and enables or disables buying. Optional fields are
     * hidden when they are absent, and the unavailable-reason text depends on the stored balance
     * and level.
     */
    @Override
    public void showReward(RewardRRO reward, boolean pointsSufficient) {
        ((TextView) findViewCached(RewardIds.rewardToPurchaseButton)).setOnClickListener(view -> onPurchaseClicked(this, view));
        ((SquareLinearLayout) findViewCached(RewardIds.rewardToPurchasePriceContainer)).setTransitionName(reward.getId() + "price");
        ((ImageView) findViewCached(RewardIds.rewardToPurchaseImage)).setTransitionName(String.valueOf(reward.getId()));
        ((TextView) findViewCached(RewardIds.rewardToPurchasePrice)).setText(String.valueOf(reward.getPrice()));
        TextView rewardToPurchaseName = (TextView) findViewCached(RewardIds.rewardToPurchaseName);
        ViewUtilsKt.setTextOrHide(rewardToPurchaseName, reward.getName());
        TextView rewardToPurchaseDescription = (TextView) findViewCached(RewardIds.rewardToPurchaseDescription);
        ViewUtilsKt.setTextOrHide(rewardToPurchaseDescription, reward.getDescription());
        // The expiry line is only written when an availability date exists; otherwise the layout's
        // own state is left untouched.
        String available_until = reward.getAvailable_until();
        String formattedDate;
        String finalatrr;
        TextView rewardAmountTextView;
        if (available_until != null) {
            TextView rewardToPurchaseAvailableUntil = (TextView) findViewCached(RewardIds.rewardToPurchaseAvailableUntil);
            String original = getString(RewardStrings.rewards_expires_for_purchase);
            Object[] args = new Object[1];
            // A null pattern gives a null formatted date and an empty pattern the short format;
            // any other pattern is applied as given, and a null result from it also falls back to
            // the short format below.
            String pattern = getConfig().getExpirationTimeFormat();
            if (pattern == null) {
                formattedDate = null;
            } else if (pattern.length() > 0) {
                formattedDate = DateFormatKt.formatDateWithPattern(available_until, pattern);
            } else {
                formattedDate = DateFormatKt.formatDateShort(available_until);
            }

            String dateText = formattedDate == null ? DateFormatKt.formatDateShort(available_until) : formattedDate;
            args[0] = dateText;
            // Inserts the formatted date into the single placeholder of the localized expiry
            // string.
            String atrr = String.format(original, Arrays.copyOf(args, args.length));
            finalatrr = String.format(atrr, Arrays.copyOf(new Object[0], 0));
            ViewUtilsKt.setTextOrHide(rewardToPurchaseAvailableUntil, finalatrr);
        }

        // Unit marks that the remaining stock was shown; null means it is hidden
        Unit stockResult;
        // With a remaining stock of 3, quantity 3 picks the plural form and 3 fills its
        // placeholder. A null stock leaves stockResult null, and the view is then hidden below.
        Number remaining = reward.getRemaining_stock();
        if (remaining == null) {
            stockResult = null;
        } else {
            int remainingCount = remaining.intValue();
            rewardAmountTextView = (TextView) findViewCached(RewardIds.rewardRemainingStock);
            rewardAmountTextView.setText(this.getResources().getQuantityString(RewardPlurals.rewards_remaining_stock, remainingCount, new Object[]{remainingCount}));
            stockResult = Unit.INSTANCE;
        }

        if (stockResult == null) {
            ((TextView) findViewCached(RewardIds.rewardRemainingStock)).setVisibility(View.GONE);
        }

        // The exclusive badge and the level appear only when levels are shown and the reward
        // requires a non-zero level; for a required level of 2 the level text is "2". Otherwise
        // both views are hidden.
        if (getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS) && reward.getRequired_member_level() != 0) {
            TextView rewardToPurchaseExclusive = (TextView) findViewCached(RewardIds.rewardToPurchaseExclusive);
            ViewUtilsKt.setTextOrHide(rewardToPurchaseExclusive, this.getString(RewardStrings.rewards_exclusive));
            rewardAmountTextView = (TextView) findViewCached(RewardIds.rewardToPurchaseLevel);
            ViewUtilsKt.setTextOrHide(rewardAmountTextView, String.valueOf(reward.getRequired_member_level()));
        } else {
            ((TextView) findViewCached(RewardIds.rewardToPurchaseLevel)).setVisibility(View.GONE);
            ((TextView) findViewCached(RewardIds.rewardToPurchaseExclusive)).setVisibility(View.GONE);
        }

        ((TextView) findViewCached(RewardIds.rewardToPurchaseButton)).setEnabled(pointsSufficient);
        ((TextView) findViewCached(RewardIds.rewardToPurchaseButton)).setAlpha(pointsSufficient ? 1.0F : 0.5F);
        ((TextView) findViewCached(RewardIds.rewardToPurchaseHint)).setVisibility(pointsSufficient ? View.VISIBLE : View.GONE);
        // When points suffice, the hint is shown and the reason is hidden; when they do not, it is
        // the other way round.
        TextView unavailableReason = (TextView) findViewCached(RewardIds.rewardToPurchaseUnavailableReason);
        int unavailableVisibility;
        if (pointsSufficient) {
            // 8 and 0 are the values of View.GONE and View.VISIBLE used on the lines above.
            unavailableVisibility = 8;
        } else {
            unavailableVisibility = 0;
        }

        unavailableReason.setVisibility(unavailableVisibility);
        // With levels shown, a balance of 100 against a price of 150 gives the not-enough-points
        // text. A balance of 200 with level 1 against a required level of 2 gives the
        // level-too-low text, and if both checks pass the text is left unchanged. Without levels,
        // the points text is always set.
        if (getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
            if (balance >= currentRewardSavedInstance.getPrice()) {
                if (level < currentRewardSavedInstance.getRequired_member_level()) {
                    unavailableReason = (TextView) findViewCached(RewardIds.rewardToPurchaseUnavailableReason);
                    unavailableReason.setText(this.getString(RewardStrings.rewards_level_too_low));
                }
            } else {
                unavailableReason = (TextView) findViewCached(RewardIds.rewardToPurchaseUnavailableReason);
                unavailableReason.setText(this.getString(RewardStrings.rewards_not_enough_points));
            }
        } else {
            unavailableReason = (TextView) findViewCached(RewardIds.rewardToPurchaseUnavailableReason);
            unavailableReason.setText(this.getString(RewardStrings.rewards_not_enough_points));
        }

        // The first attached file's URL is used as the image; with no files the placeholder
        // drawable is loaded instead.
        if (!reward.getFiles().isEmpty()) {
            ImageView rewardToPurchaseImage = (ImageView) findViewCached(RewardIds.rewardToPurchaseImage);
            ViewUtilsKt.loadImageFromUrl(rewardToPurchaseImage, ((RewardFileRRO) reward.getFiles().get(0)).getUrl(), this);
        } else {
            ImageView rewardToPurchaseImage = (ImageView) findViewCached(RewardIds.rewardToPurchaseImage);
            ViewUtilsKt.loadImageFromResource(rewardToPurchaseImage, RewardDrawables.reward_placeholder, this);
        }
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_session_expired, 1);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through its wrapper.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void showPurchaseSuccess() {
        DialogHelper.INSTANCE.showRewardPurchasedDialog(this);
    }

    @Override
    public void onCancelClick() {
        this.getPresenter().onPurchaseCancelled();
    }

    @Override
    public void setState(ViewState view) {
        ((LinearLayout) this.findViewCached(RewardIds.rewardToPurchaseLoading)).setVisibility(view == ViewState.LOADING ? View.VISIBLE : View.GONE);
        ((ScrollView) this.findViewCached(RewardIds.rewardToPurchaseContent)).setVisibility(view != ViewState.CONTENT ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPurchaseError() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_purchase_error, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the navigation delegate, config and presenter used below are
        // already assigned.
        this.injectComponent();
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        this.getNavigationDelegate().setLayout(RewardsLayouts.activity_reward_to_purchase);
        this.getNavigationDelegate().setToolbar(RewardIds.toolbar);
        this.getPresenter().attachView(this);
        // Only a fresh start reads the extras; a recreated activity gets its values in
        // onRestoreInstanceState, which runs after onCreate.
        if (savedInstanceState == null) {
            Bundle extras = this.getIntent().getExtras();
            RewardRRO reward;
            if (extras == null) {
                reward = null;
            } else {
                Parcelable parcelable = extras.getParcelable("REWARD_TO_PURCHASE");
                reward = (RewardRRO) parcelable;
            }

            // The REWARD_TO_PURCHASE extra is required, and a missing one ends here with a
            // NullPointerException.
            Objects.requireNonNull(reward);
            this.currentRewardSavedInstance = reward;
            extras = this.getIntent().getExtras();
            Integer balanceExtra;
            if (extras == null) {
                balanceExtra = null;
            } else {
                // getInt returns 0 when BALANCE is absent.
                balanceExtra = extras.getInt("BALANCE");
            }

            this.balance = balanceExtra.intValue();
            // The LEVEL extra is read only in the WITH_LEVELS mode; otherwise the level stays 0.
            if (this.getConfig().getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
                extras = this.getIntent().getExtras();
                this.level = extras.getInt("LEVEL");
            }

            this.getPresenter().updateReward(this.currentRewardSavedInstance, this.balance, this.level);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RightOptionsMenuHandler menuHandler = this.getRightOptionsMenuHandler();
        MenuInflater menuInflater = this.getMenuInflater();
        return menuHandler.inflateMenu(menu, menuInflater);
    }

    @Override
    protected void onDestroy() {
        // Matches the attachView in onCreate, so the presenter is released from this view when the
        // activity is destroyed.
        this.getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The handlers are tried in order, and the first one that returns true consumes the item:
        // the right options menu, then navigation, then the default.
        return this.getRightOptionsMenuHandler().handleMenuItem(item, this) || this.getNavigationDelegate().handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved state must hold the reward that onSaveInstanceState wrote under the same key
        // as the intent extra; without it this throws NullPointerException.
        Parcelable parcelable = savedInstanceState.getParcelable("REWARD_TO_PURCHASE");
        Objects.requireNonNull(parcelable);
        this.currentRewardSavedInstance = (RewardRRO) parcelable;
        this.balance = savedInstanceState.getInt("BALANCE");
        this.level = savedInstanceState.getInt("LEVEL");
        this.getPresenter().updateReward(this.currentRewardSavedInstance, this.balance, this.level);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the reward, balance and level under the same keys as the intent extras, so
        // onRestoreInstanceState can rebuild the screen through updateReward.
        RewardRRO reward = this.currentRewardSavedInstance;

        outState.putParcelable("REWARD_TO_PURCHASE", reward);
        outState.putInt("BALANCE", this.balance);
        outState.putInt("LEVEL", this.level);
        super.onSaveInstanceState(outState);
    }

    /**
     * Searches the activity's hierarchy for any id not yet cached. A miss returns null and is not
     * stored, so a later call looks again.
     */
    public View findViewCached(int resId) {
        Map<Integer, View> cache = this.views;
        View view = cache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view == null) {
                return view;
            }

            cache.put(resId, view);
        }

        return view;
    }

    /**
     * These getters return the injected fields as they are, which means null before
     * injectComponent.
     */
    public final NavigationDelegate getNavigationDelegate() {
        return this.navigationDelegate;
    }

    public final RewardsConfig getConfig() {
        return this.config;
    }

    public final RewardToPurchasePresenter getPresenter() {
        return this.presenter;
    }

    public final RightOptionsMenuHandler getRightOptionsMenuHandler() {
        return this.rightOptionsMenuHandler;
    }
}
