package no.dravanor.loyaltyapp.components.pusher;

import h.b.b;
import h.b.f_2;

import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;

public final class PusherManager {

    private final h.b.d0.a disposables;

    private final PushRegistry instanceIdProvider;

    private final PusherSession session;

    private final PusherTracker tracker;

    private final TokenUpdater tokenUpdateInteractor;

    public PusherManager(PusherSession session, PusherTracker tracker, PushRegistry instanceIdProvider, TokenUpdater tokenUpdateInteractor) {
        this.session = session;
        this.tracker = tracker;
        this.instanceIdProvider = instanceIdProvider;
        this.tokenUpdateInteractor = tokenUpdateInteractor;
        this.disposables = new h.b.d0.a();
    }

    private static final f_2 saveInstanceToken(PusherManager manager, String token) {
        manager.session.setToken(token);
        return b.e();
    }

    private static final void logoutCleanup(PusherManager manager) {
        String token = manager.session.getToken();
        if (token != null) {
            manager.tracker.trackTokenRemoved(token);
        }
        manager.instanceIdProvider.registerPush().d();
        manager.session.clear();
        manager.disposables.d();
    }

    private final void trackSessionChange(PusherSession session) {
        int memberId = session.getMemberId();
        String token = session.getToken();
        String appIn = session.getAppInstallationId();
        String firebaseProjectSlug = session.getFirebaseProjectSlug();
        if (memberId == 0 || token == null) {
            return;
        }
        tracker.trackSessionChange(memberId, token);
        b update = this.tokenUpdateInteractor.updateAppToken(token, appIn, firebaseProjectSlug).j(h.b.c0.b.a.a());
        update.m(() -> onTokenUpdated(), e -> logTokenUpdateError(e));
    }

    private static final void onTokenUpdated() {
        q.a.a.a("Update completed");
    }

    private static final void logTokenUpdateError(Throwable it) {
        q.a.a.b(it.getMessage());
    }

    public final void observeSession() {
        h.b.d0.a compositeDisposable = this.disposables;
        PusherManager manager = this;
        h.b.d0.b disposable = session.getSessionChanges()
                .subscribe(changed -> manager.trackSessionChange(changed));
        h.b.l0.a.a(compositeDisposable, disposable);
    }

    public final b fetchInstanceId() {
        PusherManager manager = this;
        b c = instanceIdProvider.getPushToken()
                .t(h.b.m0.a.b())
                .k(token -> saveInstanceToken(manager, token));
        return c;
    }

    public final b logout() {
        PusherManager manager = this;
        b d = b.i(() -> logoutCleanup(manager))
                .o(h.b.m0.a.b());
        return d;
    }

    public final void updateMemberId(int memberId) {
        session.setMemberId(memberId);
    }

    public final void updateToken(String token) {
        session.setToken(token);
    }
}
