/*
 * Presents the profile settings screen. It registers on the EventBus while a view is attached,
 * reports each attach to analytics, and routes load, refresh, logout and end-membership outcomes
 * to the view or to profileTask. A loaded profile is re-posted as a sticky MemberAndUser, which is
 * how ProfilePresenter3 gets the user and member schema. Its subscriptions are not sticky, so only
 * events posted while it is registered reach it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.analytics.AnalyticsTracker;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.pickers.EndMembershipField;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileSettingsPresenter extends BasePresenter<ProfileView> implements ProfileSettingsView {
    private final EventBus eventBus;

    private final ProfileLoadView loadView;
    private final ProfileRefreshContract refreshContract;
    private final ProfileTask profileTask;
    private final AnalyticsTracker analytics;

    public ProfileSettingsPresenter(ProfileTask profileTask,
                                    EventBus eventBus,
                                    AnalyticsTracker analytics,
                                    ProfileLoadView loadView,
                                    ProfileRefreshContract refreshContract) {

        this.profileTask = profileTask;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.loadView = loadView;
        this.refreshContract = refreshContract;
    }

    @Override
    public void attachView(final ProfileView view) {
        super.attachView(view);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Runs on every attach, even when the presenter was already registered.
        analytics.trackProfileViewed();
    }

    @Override
    public void detachView() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void showSaveSuccess() {
        // Calls the view without an attachment check, so an attached view is expected.
        getView().showSaveSuccess();
    }

    // logging out runs the post-logout operation (the profile task)
    @Override
    public void logout() {
        profileTask.run();
    }

    // the guest's button: the post-logout operation leads to the login screen
    @Override
    public void submit() {
        profileTask.run();
    }

    @Override
    public void onConsentsSaved() {
        // Shows loading without an attachment check, then starts a refresh. The
        // ProfileRefreshContract event handlers below finish the flow.
        getView().showLoading();
        refreshContract.refresh();
    }

    @Override
    public void refreshConsents() {
        if (isViewAttached()) {
            // Unlike onConsentsSaved, this does nothing without a view, and it completes loading
            // through loadView instead of the refresh contract.
            getView().showLoading();
            loadView.onLoadComplete();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndMembershipField.EndMembershipEvent event) {
        if (isViewAttached()) {
            getView().showEndMembership();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileRefreshContract.SuccessEvent event) {
        // On a successful refresh, profileTask runs and loading is not hidden here.
        profileTask.run();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileRefreshContract.ErrorEvent event) {
        if (isViewAttached()) {
            getView().showError(event.error);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileRefreshContract.TokenExpiredEvent event) {
        // profileTask runs before the view check, so it runs even with no view; loading is hidden
        // only if a view is attached.
        profileTask.run();
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadError error) {
        if (isViewAttached()) {
            getView().showError(error.error);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadedProfileEvent event) {
        // Posted sticky and before the view check, so a ProfilePresenter3 that registers later
        // still receives this profile.
        eventBus.postSticky(new MemberAndUser(event.memberSchema, event.user));
        if (isViewAttached()) {
            getView().showProfile();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.EmptyEvent event) {
        // Treated like an expired token: profileTask runs first, whatever the view state, then
        // loading is hidden if a view is attached.
        profileTask.run();
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }
}
