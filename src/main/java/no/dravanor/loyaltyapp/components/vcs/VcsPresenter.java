/*
 * Runs one version check per call: the view shows loading, the request runs on an IO thread, and
 * the answer comes back on the main thread. A successful answer saves the check time and then, by
 * status, finishes the screen, shows the optional panel or shows the forced panel, setting
 * UpdateChecker's pending-forced flag to match. Errors finish the screen as continued without
 * saving the time, so the next check is not delayed. User choices are tracked in analytics before
 * the view acts on them.
 */
package no.dravanor.loyaltyapp.components.vcs;

import app.analytics.api.UpdateTrackerApi;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

import rx.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class VcsPresenter extends BasePresenter<VcsView> {

    private final VcsManager vcsManager;
    private final UpdateChecker updateChecker;
    private final UpdateTrackerApi analytics;

    public VcsPresenter(VcsManager vcsManager, UpdateChecker updateChecker, UpdateTrackerApi analytics) {
        this.vcsManager = vcsManager;
        this.updateChecker = updateChecker;
        this.analytics = analytics;
    }

    /**
     * An error lets the app continue, just as an up-to-date answer does.
     */
    private void finishOnError() {
        if (isViewAttached()) {
            getView().finishWithUpdate();
        }
    }

    /**
     * Any one condition is enough: no update available, no version data, status none, or an
     * inactive update all count as up to date.
     */
    private boolean isUpToDate(VcsRRO response) {
        return !response.isUpdateAvailable
                || response.versionData == null
                || response.versionData.status.equals(VersionDataRRO.VERSION_STATUS_NONE)
                || !response.versionData.activeUpdate;
    }

    private void handleVersionData(VcsRRO vcsRRO) {
        // If the view detached while the request ran, the answer is dropped and no check time is
        // saved.
        if (!isViewAttached()) {
            return;
        }

        // Saved for every answer that reaches an attached view, whatever its status.
        updateChecker.saveLastCheckTime();
        if (isUpToDate(vcsRRO)) {
            updateChecker.setForcedUpdatePending(false);
            getView().finishWithUpdate();
        } else if (vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_OPTIONAL)
                && vcsRRO.versionData.activeUpdate) {
            updateChecker.setForcedUpdatePending(false);
            getView().showOptionalUpdate(vcsRRO.versionData);
        } else if (vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_FORCED)
                && vcsRRO.versionData.activeUpdate) {
            // A pending forced update makes shouldCheckForUpdate return true on later calls, given
            // network, until a later answer clears the flag.
            updateChecker.setForcedUpdatePending(true);
            getView().showForcedUpdate(vcsRRO.versionData);
        } else {
            // Reached for an active update whose status is neither optional, forced nor none.
            getView().finishWithUpdate();
        }
    }

    public void onCancel() {
        if (isViewAttached()) {
            analytics.trackForcedUpdateCancelled();
            getView().finishCancelled();
        }
    }

    public void onOptionalCancel() {
        if (isViewAttached()) {
            analytics.trackOptionalUpdateCancelled();
            getView().finishWithUpdate();
        }
    }

    public void checkForUpdate() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        analytics.trackUpdateCheck();
        addSubscription(vcsManager.checkUpdate()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((res) -> onResponse(res), (err) -> onError(err)));
    }

    public void onOpenUrl(String url, boolean isForced) {
        if (isViewAttached()) {
            if (isForced) {
                analytics.trackForcedUpdateAccepted();
            } else {
                analytics.trackOptionalUpdateAccepted();
            }
            getView().openUrl(url);
        }
    }

    public void onPause() {
        analytics.flush();
    }

    private void onResponse(Response<VcsRRO> response) {
        handleVersionData(response.body());
    }

    private void onError(Throwable error) {
        finishOnError();
    }
}
