/*
 * Drives the rewards screen: it fetches program data through interactors, keeps it in the shared
 * RewardsState and turns it into screen states and achievement lists on the attached RewardsView.
 * A load runs loadAllData, then the callback stores the response in the state, then updateContent
 * shows terms acceptance to non-members, or copies per-type points onto each achievement, sorts
 * them by per-rule points and shows CONTENT. The view is set by attach and cleared by detach, so
 * each use of it is null-checked. fetchStatus checks the balance and reloads only when it changed.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.analytics.AnalyticsTracker3;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsScreenState;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataAfterBalanceChangedResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;

public final class RewardsPresenter {

    private final GetAllDataInteractor getAllDataInteractor;
    private final JoinProgramInteractor joinProgramInteractor;
    private final LeaveProgramInteractor leaveProgramInteractor;
    private final Task postLogoutOperation;
    private final MaximumPointsPreferences maximumPointsStorage;
    private final RewardsState rewardsRepository;
    private final GetStatusInteractor getStatusInteractor;
    private final OnboardingPreferences onboardingStorage;
    private final AnalyticsTracker3 analytics;
    private final RewardsConfig config;
    /**
     * Null before attach and after detach; interactor callbacks can arrive at either time, which
     * is why every access re-reads and checks it.
     */
    private RewardsView view;

    public RewardsPresenter(GetAllDataInteractor getAllDataInteractor, JoinProgramInteractor joinProgramInteractor, LeaveProgramInteractor leaveProgramInteractor, Task postLogoutOperation, MaximumPointsPreferences maximumPointsStorage, RewardsState rewardsRepository, GetStatusInteractor getStatusInteractor, OnboardingPreferences onboardingStorage, AnalyticsTracker3 analytics, RewardsConfig config) {
        Intrinsics.checkNotNullParameter(getAllDataInteractor, "getAllDataInteractor");
        Intrinsics.checkNotNullParameter(joinProgramInteractor, "joinProgramInteractor");
        Intrinsics.checkNotNullParameter(leaveProgramInteractor, "leaveProgramInteractor");
        Intrinsics.checkNotNullParameter(postLogoutOperation, "postLogoutOperation");
        Intrinsics.checkNotNullParameter(maximumPointsStorage, "maximumPointsStorage");
        Intrinsics.checkNotNullParameter(rewardsRepository, "rewardsRepository");
        Intrinsics.checkNotNullParameter(getStatusInteractor, "getStatusInteractor");
        Intrinsics.checkNotNullParameter(onboardingStorage, "onboardingStorage");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(config, "config");

        this.getAllDataInteractor = getAllDataInteractor;
        this.joinProgramInteractor = joinProgramInteractor;
        this.leaveProgramInteractor = leaveProgramInteractor;
        this.postLogoutOperation = postLogoutOperation;
        this.maximumPointsStorage = maximumPointsStorage;
        this.rewardsRepository = rewardsRepository;
        this.getStatusInteractor = getStatusInteractor;
        this.onboardingStorage = onboardingStorage;
        this.analytics = analytics;
        this.config = config;


    }

    /**
     * Requests all program data with argument 1. When threaded is true the view first switches to
     * LOADING; when false, as in the reload after a balance change, the current screen stays up
     * while the request runs.
     */
    private final void loadAllData(boolean threaded) {
        if (threaded) {
            RewardsView currentView = this.view;

            if (currentView != null) {
                currentView.attachPresenter(RewardsScreenState.LOADING);
            }
        }

        // Both success paths write the response into the state before calling updateContent, which
        // reads only from the state, so that order must hold.
        this.getAllDataInteractor.getAllData(1, threaded, new GetAllDataCallback() {
            @Override
            public void onSuccess(AllDataAfterBalanceChangedResponse allData) {
                Intrinsics.checkNotNullParameter(allData, "allData");
                RewardsPresenter.this.rewardsRepository.updateAfterBalanceChange(allData);
                RewardsPresenter.this.updateContent();
            }

            // Taken when the interactor reports the member is not in the program; the screen moves
            // to terms acceptance so the user can join.
            @Override
            public void memberNotInRewardsProgram() {
                RewardsView currentView = RewardsPresenter.this.view;

                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.TERMS_ACCEPTANCE);
                }
            }

            @Override
            public void onSuccess(AllDataResponse allData) {
                Intrinsics.checkNotNullParameter(allData, "allData");
                RewardsPresenter.this.rewardsRepository.updateAllData(allData);
                RewardsPresenter.this.updateContent();
            }

            @Override
            public void onTokenExpired() {
                RewardsPresenter.this.postLogoutOperation.execute();
                RewardsView currentView = RewardsPresenter.this.view;

                if (currentView != null) {
                    currentView.showContent();
                }
            }

            @Override
            public void onFailure() {
                RewardsView currentView = RewardsPresenter.this.view;

                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.ERROR);
                }
            }
        });
    }

    /**
     * Renders from cached state. If nothing is loaded it starts a load instead, and that load's
     * success callback calls back here once the state is filled. Once loaded, status, info and the
     * achievement summary are asserted non-null, so a checkNotNull failure throws here if the
     * state lacks any of them.
     */
    private final void updateContent() {
        if (!this.rewardsRepository.isLoaded()) {
            this.loadAllData(true);
        } else {
            StatusRRO status = this.rewardsRepository.getStatus();
            Intrinsics.checkNotNull(status);
            // Members get the achievement list; non-members fall through to the terms acceptance
            // branch at the end.
            if (status.getMembership()) {
                RewardsInfoRRO info = this.rewardsRepository.getInfo();
                Intrinsics.checkNotNull(info);
                // Each achievement gets the points of the first summary entry with the same type,
                // compared with areEqual so two null types also match. Example: an achievement of
                // type A and entries [(B, 40), (A, 15)] gets 15; with no A entry it gets 0.
                Iterator achievementIterator = info.getAchievements().iterator();

                while (achievementIterator.hasNext()) {
                    Object next = achievementIterator.next();
                    RewardAchievementInfoRRO achievement = (RewardAchievementInfoRRO) next;
                    // Copy the points earned for the matching achievement type
                    AchievementsSummaryRRO summary = this.rewardsRepository.getAchievements();
                    Intrinsics.checkNotNull(summary);
                    Iterator typeIterator = summary.getAchievements_by_type().iterator();

                    Object match;
                    // Linear search that breaks with match set when the types are equal; running
                    // out of entries sets match to null instead.
                    while (true) {
                        if (typeIterator.hasNext()) {
                            match = typeIterator.next();
                            AchievementByTypeRRO byType = (AchievementByTypeRRO) match;
                            if (!Intrinsics.areEqual(achievement.getType(), byType.getType())) {
                                continue;
                            }
                            break;
                        }

                        match = null;
                        break;
                    }

                    AchievementByTypeRRO matchedType = (AchievementByTypeRRO) match;
                    // Written onto the achievement objects held in the info's own list, so the
                    // points stay on them for the sort and display below.
                    achievement.setPointsEarned(matchedType == null ? 0 : matchedType.getTotal_amount_earned());
                }

                AchievementsSummaryRRO summary = this.rewardsRepository.getAchievements();
                Intrinsics.checkNotNull(summary);
                // Per-rule totals are used twice: to order achievements through
                // AchievementComparator and as the first list handed to the view.
                List byRule = summary.getAchievements_by_rule();
                RewardsInfoRRO sortedInfo = this.rewardsRepository.getInfo();
                Intrinsics.checkNotNull(sortedInfo);
                // sortedWith returns a new list, leaving the order of the info's own achievement
                // list unchanged.
                List sorted = CollectionsKt.sortedWith(sortedInfo.getAchievements(), new AchievementComparator(byRule));
                RewardsView currentView = this.view;
                if (currentView != null) {
                    currentView.showAchievements(byRule, (List) sorted);
                }

                // The list goes to the view before the state switches to CONTENT.
                currentView = this.view;
                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.CONTENT);
                }
            } else {
                RewardsView currentView = this.view;
                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.TERMS_ACCEPTANCE);
                }
            }
        }

    }

    /**
     * Stores the view and records a rewards-opened event; no data is loaded here, so loading
     * starts only through refresh, onRefreshRequested or the join and leave actions.
     */
    public final void attach(RewardsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.analytics.trackRewardsOpened();
    }

    /**
     * Drops the view so late callbacks skip UI work, then calls flush on the analytics tracker.
     */
    public final void detach() {
        this.view = null;
        this.analytics.flush();
    }

    /**
     * Status check with no delay; data reloads only if the returned balance differs from the
     * cached one.
     */
    public final void refresh() {
        this.fetchStatus(0L);
    }

    /**
     * Emits a new placeholder object on the state's loaded-updates stream; the object carries no
     * data, so the emission itself is the signal. notifyProgramUpdated does the same on the
     * info-updates stream.
     */
    public final void notifyBalanceUpdated() {
        this.rewardsRepository.getLoadedUpdates().onNext(new Object());
    }

    public final void notifyProgramUpdated() {
        this.rewardsRepository.getInfoUpdates().onNext(new Object());
    }

    public final void trackScreenShown() {
        this.analytics.trackScreenShown();
    }

    public final void onScreenClosed() {
        this.analytics.trackScreenClosed();
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.closeScreen();
        }

    }

    public final void leaveProgram() {
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.attachPresenter(RewardsScreenState.LOADING);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.showProgress();
        }

        this.analytics.trackLeaveProgram();
        this.leaveProgramInteractor.leave(new LeaveProgramCallback() {
            // On success the onboarding and maximum-points flags are reset and the state is
            // cleared before the terms screen shows, so no data from the old membership stays in
            // the state.
            @Override
            public void onSuccess() {
                RewardsView currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showProgress();
                }

                OnboardingPreferences onboarding = RewardsPresenter.this.onboardingStorage;
                onboarding.resetFlag();
                MaximumPointsPreferences maximumPoints = RewardsPresenter.this.maximumPointsStorage;
                maximumPoints.resetFlag();
                RewardsPresenter.this.rewardsRepository.clear();
                currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.TERMS_ACCEPTANCE);
                }

            }

            @Override
            public void onTokenExpired() {
                RewardsPresenter.this.postLogoutOperation.execute();
                RewardsView currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showContent();
                }

            }

            // On failure the tracker logs it, the view gets showInfoWindow(false), and the screen
            // returns to CONTENT with the cached data still in the state.
            @Override
            public void onFailure() {
                RewardsPresenter.this.analytics.trackLeaveProgramFailed();
                RewardsView currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showInfoWindow(false);
                }
                currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.CONTENT);
                }

                currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showLoading();
                }

            }
        });
    }

    /**
     * With loaded data and no forced refresh, cached content shows at once and a status check
     * follows after 2000 ms; otherwise everything reloads behind the LOADING screen. Example:
     * onRefreshRequested(true) always reloads, even with data cached.
     */
    public final void onRefreshRequested(boolean needRefresh) {
        if (this.rewardsRepository.isLoaded() && !needRefresh) {
            this.updateContent();
            this.fetchStatus(2000L);
        } else {
            this.loadAllData(true);
        }

    }

    /**
     * Shows LOADING and tracks the join before calling the interactor; success reloads all data,
     * which shows CONTENT once the loaded status reports membership.
     */
    public final void joinProgram() {
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.attachPresenter(RewardsScreenState.LOADING);
        }

        this.analytics.trackJoinProgram();
        this.joinProgramInteractor.join(new JoinProgramCallback() {
            @Override
            public void onSuccess() {
                RewardsPresenter.this.loadAllData(true);
            }

            @Override
            public void onTokenExpired() {
                RewardsPresenter.this.postLogoutOperation.execute();
                RewardsView currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showContent();
                }

            }

            // A failed join leaves the user on the terms screen and asks the view for its empty
            // state.
            @Override
            public void onFailure() {
                RewardsView currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.attachPresenter(RewardsScreenState.TERMS_ACCEPTANCE);
                }

                currentView = RewardsPresenter.this.view;
                if (currentView != null) {
                    currentView.showEmptyState();
                }

            }
        });
    }

    /**
     * Only tracks the reset and asks the view to show its error; the stored state is not touched
     * here.
     */
    public final void resetLocalData() {
        this.analytics.trackLocalDataReset();
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.showError();
        }

    }

    public final void trackPointsScreen() {
        this.analytics.trackPointsScreen();
    }

    /**
     * Requests the status with argument 1 and hands the delay to the interactor. A response
     * matters only when data is loaded and its balance differs from the cached status; then the
     * status is stored, the balance is set to earned_points_total when levels are shown, and all
     * data reloads without the LOADING screen. Example: cached balance 100 and new 120 gives an
     * update and reload; new 100 does nothing. Token expiry and failure are ignored.
     */
    public final void fetchStatus(long delay) {
        this.getStatusInteractor.getStatus(1, new GetStatusCallback() {
            @Override
            public void onSuccess(StatusRRO status) {
                Intrinsics.checkNotNullParameter(status, "status");
                if (RewardsPresenter.this.rewardsRepository.isLoaded()) {
                    StatusRRO cachedStatus = RewardsPresenter.this.rewardsRepository.getStatus();
                    Intrinsics.checkNotNull(cachedStatus);
                    if (cachedStatus.getBalance() != status.getBalance()) {
                        RewardsPresenter.this.rewardsRepository.updateStatus(status);
                        if (RewardsPresenter.this.config.getLevelTypeConfig().equals(LevelDisplayMode.WITH_LEVELS)) {
                            RewardsPresenter.this.rewardsRepository.updateBalance(status.getEarned_points_total());
                        }

                        RewardsPresenter.reloadData(RewardsPresenter.this, false);
                    }

                }
            }

            @Override
            public void onTokenExpired() {
            }

            @Override
            public void onFailure() {
            }
        }, delay);
    }

    /**
     * Static wrapper around loadAllData; the boolean becomes its threaded flag.
     */
    public static final void reloadData(RewardsPresenter $this, boolean state) {
        $this.loadAllData(state);
    }
}
