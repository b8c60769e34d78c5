/*
 * Runs the rewards screen. It injects its presenter, navigation helper and settings, builds a
 * three-page pager with tab buttons, and wires the terms, info and error views to presenter calls.
 * The presenter drives the screen through the RewardsView methods, which mostly go through
 * showOnly to leave one of four full-screen views visible: loading, error, terms or content. Pages
 * and dialogs call back through the public methods and listener callbacks, which become page
 * switches, dialogs or presenter calls. The presenter is attached at the end of onCreate and
 * detached in onDestroy.
 */
package no.dravanor.loyaltyapp.components.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.achievements.AchievementsAdapter;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.fragments.ConfirmDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.InfoDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.NoticeDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPagerAdapter;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPresenter;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsView;
import no.dravanor.loyaltyapp.components.rewards.fragments.TermsDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.tools.DialogHelper;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardsInfoView;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardsTermsAcceptanceView;

/**
 * The rewards hub: the overview, shop and points-history pages (RewardsPagerAdapter), the programme's terms for a
 * member who hasn't joined, the "how to earn points" window with the way out of the programme.
 */
public final class RewardsActivity extends AppCompatActivity implements RewardsView, TermsDialogFragment.TermsDialogListener,
        ConfirmDialogFragment.ConfirmActionListener, InfoDialogFragment.InfoActionListener, NoticeDialogFragment.NoticeActionListener {
    /**
     * Pager positions that showPage passes straight to ViewPager.setCurrentItem, so each one must
     * match the position at which RewardsPagerAdapter returns that page.
     */
    public static final int PAGE_OVERVIEW = 0;
    public static final int PAGE_SHOP = 1;
    public static final int PAGE_HISTORY = 2;

    /**
     * Public, non-final fields so the injector built in onCreate can assign them; they stay null
     * until inject(this) returns.
     */
    public NavigationDelegate navigationDelegate;
    public RewardsPresenter presenter;
    public AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set when fragments
        // restored by super.onCreate come back. The component is built for each activity from the
        // app-wide component and an ActivityHolder around this activity.
        RewardsComponentImpl.builder()
                .setActivityModule(RewardsComponentHolder.INSTANCE.getComponent(getApplication()))
                .setRewardsModule(new ActivityHolder(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        navigationDelegate.setContentLayout(RewardsLayouts.activity_rewards);
        navigationDelegate.setupToolbar(DrawableIds.toolbar);

        ViewPager pager = findViewById(DrawableIds.rewardsContent);
        pager.setAdapter(new RewardsPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 stay
        // created, so switching tabs doesn't rebuild a page.
        pager.setOffscreenPageLimit(2);
        findViewById(DrawableIds.rewardsTabOverview).setOnClickListener(v -> showPage(PAGE_OVERVIEW));
        findViewById(DrawableIds.rewardsTabShop).setOnClickListener(v -> showPage(PAGE_SHOP));
        findViewById(DrawableIds.rewardsTabHistory).setOnClickListener(v -> showPage(PAGE_HISTORY));
        findViewById(DrawableIds.rewardsErrorView).setOnClickListener(v -> presenter.onRefreshRequested(true));

        RewardsTermsAcceptanceView terms = findViewById(DrawableIds.rewardsTermsAcceptance);
        // Both listeners are Kotlin function types, so each Java lambda must return
        // kotlin.Unit.INSTANCE.
        terms.setListeners(() -> {
            presenter.joinProgram();
            return kotlin.Unit.INSTANCE;
        }, () -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        RewardsInfoView info = findViewById(DrawableIds.rewardsInfoView);
        info.setOptOutListener(() -> {
            DialogHelper.INSTANCE.showOptOutDialog(this);
            return kotlin.Unit.INSTANCE;
        });

        // attach comes last, after every view and listener exists, so anything the presenter shows
        // when it attaches finds its views already wired.
        presenter.attach(this);
        presenter.trackScreenShown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResume();
        // what the programme has loaded shows at once, the balance is checked again; else it all loads
        presenter.onRefreshRequested(false);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter drops this view before the activity is
        // torn down.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super isn't called, so back doesn't finish the activity by itself; leaving is up to the
        // presenter, and closeScreen() is the view method that finishes the activity.
        presenter.onScreenClosed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return appSettings.onCreateOptionsMenu(menu, getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Order matters: the settings menu gets each item first, then the Up button goes to the
        // presenter like back does, and only unhandled items reach the navigation delegate and
        // finally the framework.
        if (appSettings.onOptionsItemSelected(item, this)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            presenter.onScreenClosed();
            return true;
        }
        return navigationDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void showPage(int page) {
        ((ViewPager) findViewById(DrawableIds.rewardsContent)).setCurrentItem(page);
    }

    private void showOnly(int visibleId) {
        // Of the four state views only visibleId is shown and the rest become GONE; an id outside
        // these four hides all of them.
        for (int id : new int[]{DrawableIds.rewardsLoadingView, DrawableIds.rewardsErrorView,
                DrawableIds.rewardsTermsAcceptance, DrawableIds.rewardsContent}) {
            findViewById(id).setVisibility(id == visibleId ? View.VISIBLE : View.GONE);
        }
    }

    // region RewardsView

    @Override
    public void attachPresenter(RewardsScreenState screenState) {
        // No default branch, so a state not matched here leaves visibility as it was.
        switch (screenState) {
            case TERMS_ACCEPTANCE:
                showOnly(DrawableIds.rewardsTermsAcceptance);
                break;
            case CONTENT:
                showOnly(DrawableIds.rewardsContent);
                break;
            case LOADING:
                showOnly(DrawableIds.rewardsLoadingView);
                break;
            case ERROR:
                showOnly(DrawableIds.rewardsErrorView);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Only shows the loading view and leaves the other three as they are, unlike the LOADING
        // state, which hides the rest.
        findViewById(DrawableIds.rewardsLoadingView).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(DrawableIds.rewardsLoadingView).setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showContent() {
        showOnly(DrawableIds.rewardsContent);
    }

    @Override
    public void showError() {
        showOnly(DrawableIds.rewardsErrorView);
    }

    @Override
    public void showEmptyState() {
        // Shows the same view as showContent(), so nothing here sets an empty result apart on
        // screen.
        showOnly(DrawableIds.rewardsContent);
    }

    @Override
    public void showAchievements(List<AchievementByTypeRRO> achievementsByTypes, List<RewardAchievementInfoRRO> visibleRewards) {
        RecyclerView list = findViewById(DrawableIds.rewardsAchievementsList);
        // A new layout manager and adapter are set on each call, so the list is rebuilt from the
        // given lists rather than updated in place.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AchievementsAdapter(achievementsByTypes, visibleRewards));
    }

    @Override
    public void showInfoWindow(boolean animate) {
        ((RewardsInfoView) findViewById(DrawableIds.rewardsInfoView)).show(animate);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    // endregion

    // region called by the overview page

    public void showInfoWindow() {
        showInfoWindow(true);
    }

    public void showTutorialOverlay() {
        findViewById(DrawableIds.rewardsTutorialShade).setVisibility(View.VISIBLE);
    }

    public void hideTutorialOverlay() {
        findViewById(DrawableIds.rewardsTutorialShade).setVisibility(View.GONE);
    }

    public void finishTutorial() {
        hideTutorialOverlay();
        // After the shade is hidden the presenter's notifyProgramUpdated() runs;
        // hideTutorialOverlay alone doesn't reach the presenter.
        presenter.notifyProgramUpdated();
    }

    public void openTerms() {
        showOnly(DrawableIds.rewardsTermsAcceptance);
    }

    public void openPointsHistory() {
        // The points screen is tracked only on this path; tapping the history tab calls showPage
        // directly and tracks nothing.
        presenter.trackPointsScreen();
        showPage(PAGE_HISTORY);
    }

    public void openRewardsDetails() {
        showPage(PAGE_SHOP);
    }

    public void openCardDetails(Class<?> cardDetails) {
        // A null class is ignored; otherwise the class is started as an activity, so it must be an
        // Activity declared in the manifest.
        if (cardDetails != null) {
            startActivity(new Intent(this, cardDetails));
        }
    }

    // the overview calls this when the member has reached a new level (true: the highest one)
    public void setMembershipStatus(boolean lastLevel) {
        DialogHelper.INSTANCE.showLevelReachedDialog(this, lastLevel);
    }

    public void onMaximumPointsReached() {
        DialogHelper.INSTANCE.showMaximumPointsDialog(this);
    }

    // endregion

    // the level-reached and maximum-points dialogs' action: to the shop, where the points are spent
    @Override
    public void onAction() {
        showPage(PAGE_SHOP);
    }

    // region opt-out dialog

    @Override
    public void onAccept() {
        presenter.leaveProgram();
    }

    @Override
    public void onDecline() {
        // Declining records the screen as shown again, the same event sent at the end of onCreate.
        presenter.trackScreenShown();
    }

    // endregion
}
