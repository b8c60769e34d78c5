/*
 * Exposes a single Pusher instance that starts and stops push handling for a user session through
 * the PusherManager of a shared component. initialize must run first to store the component; until
 * then, start and stop throw IllegalStateException. Both calls work asynchronously and only log
 * their errors through Timber.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.Context;

import io.reactivex.Completable;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponent;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponentProvider;

public final class Pusher {

    public static final Pusher instance;

    /**
     * Static, so initialize sets the component for the one instance; it stays null until then.
     */
    private static PusherComponent pusherComponent;

    private Pusher() {
    }

    private static final void onStartReceivingSuccess() {
    }

    private static final void logStartReceivingError(Throwable e) {
        timber.log.Timber.w(e, "Error in startReceivingNotifications()");
    }

    private final Void throwNotInitialized() {
        throw new IllegalStateException("Pusher is not initialized. You have to call Pusher.initialize(app) first.");
    }

    private static final void onStopReceivingSuccess() {
    }

    private static final void logStopReceivingError(Throwable e) {
        timber.log.Timber.w(e, "Error in stopReceivingNotifications()");
    }

    public final void initialize(Context context) {
        pusherComponent = PusherComponentProvider.INSTANCE.getComponent(context);
    }

    public final void startReceivingNotifications(SessionInfo userSession) {
        PusherComponent component = pusherComponent;
        PusherManager tracker = component != null ? component.getTracker() : null;
        if (tracker != null) {
            // Each call adds another session-change subscription, and these are disposed only when
            // logout runs.
            tracker.observeSession();
            tracker.updateMemberId(userSession.getExpiresIn());
            Completable completable = tracker.fetchInstanceId();
            // The token fetch runs on a background thread; success does nothing, and failures are
            // logged rather than passed to the caller.
            completable.subscribe(() -> onStartReceivingSuccess(), e -> logStartReceivingError(e));
        }
        // Reached when the component or tracker is null, which throws instead of skipping the
        // start.
        if (tracker == null) {
            throwNotInitialized();
            throw null;
        }
    }

    public final void stopReceivingNotifications() {
        PusherComponent component = pusherComponent;
        PusherManager tracker = component != null ? component.getTracker() : null;
        if (tracker != null) {
            Completable completable = tracker.logout();
            completable.subscribe(() -> onStopReceivingSuccess(), e -> logStopReceivingError(e));
        }
        if (tracker == null) {
            throwNotInitialized();
            throw null;
        }
    }

    static {
        Pusher pusher = new Pusher();
        instance = pusher;
    }
}
