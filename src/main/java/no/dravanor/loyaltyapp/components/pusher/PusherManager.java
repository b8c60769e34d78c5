/*
 * Ties the stored push session to token fetching, tracking and server token updates.
 * fetchInstanceId stores the push token in PusherSession. Once observeSession has subscribed, each
 * session change it emits reaches trackSessionChange, which reports the change and sends the token
 * when both a member id and a token are known. logout removes the token, clears the session and
 * drops those subscriptions.
 */
package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;

public final class PusherManager {

    private final io.reactivex.disposables.CompositeDisposable disposables;

    private final PushRegistry instanceIdProvider;

    private final PusherSession session;

    private final PusherTracker tracker;

    private final TokenUpdater tokenUpdateInteractor;

    public PusherManager(PusherSession session, PusherTracker tracker, PushRegistry instanceIdProvider, TokenUpdater tokenUpdateInteractor) {
        this.session = session;
        this.tracker = tracker;
        this.instanceIdProvider = instanceIdProvider;
        this.tokenUpdateInteractor = tokenUpdateInteractor;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private static final CompletableSource saveInstanceToken(PusherManager manager, String token) {
        manager.session.setToken(token);
        return Completable.complete();
    }

    private static final void logoutCleanup(PusherManager manager) {
        String token = manager.session.getToken();
        if (token != null) {
            manager.tracker.trackTokenRemoved(token);
        }
        // registerPush is fire-and-forget here; its errors are only logged, and logout does not
        // wait for it.
        manager.instanceIdProvider.registerPush().subscribe(() -> { }, e -> logTokenUpdateError(e));
        // clear emits no session change, so no update is sent for the emptied session.
        manager.session.clear();
        // Disposes the observeSession subscriptions, so observeSession must be called again to
        // react to later changes.
        manager.disposables.clear();
    }

    private final void trackSessionChange(PusherSession session) {
        int memberId = session.getMemberId();
        String token = session.getToken();
        String appIn = session.getAppInstallationId();
        String firebaseProjectSlug = session.getFirebaseProjectSlug();
        // For example, member 42 with no token yet returns here; once the token arrives, the next
        // change has both values and is tracked.
        if (memberId == 0 || token == null) {
            return;
        }
        tracker.trackSessionChange(memberId, token);
        // The update result is delivered on the Android main thread, and failures are logged by
        // message only.
        Completable update = this.tokenUpdateInteractor.updateAppToken(token, appIn, firebaseProjectSlug).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        update.subscribe(() -> onTokenUpdated(), e -> logTokenUpdateError(e));
    }

    private static final void onTokenUpdated() {
        timber.log.Timber.d("Update completed");
    }

    private static final void logTokenUpdateError(Throwable it) {
        timber.log.Timber.e(it.getMessage());
    }

    public final void observeSession() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        PusherManager manager = this;
        io.reactivex.disposables.Disposable disposable = session.getSessionChanges()
                .subscribe(changed -> manager.trackSessionChange(changed));
        io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, disposable);
    }

    public final Completable fetchInstanceId() {
        PusherManager manager = this;
        Completable c = instanceIdProvider.getPushToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapCompletable(token -> saveInstanceToken(manager, token));
        return c;
    }

    public final Completable logout() {
        PusherManager manager = this;
        Completable d = Completable.fromAction(() -> logoutCleanup(manager))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return d;
    }

    public final void updateMemberId(int memberId) {
        session.setMemberId(memberId);
    }

    public final void updateToken(String token) {
        session.setToken(token);
    }
}
