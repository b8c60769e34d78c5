/*
 * Reports push-notification opens to PusherTracker, using the token read from PusherSession at
 * call time. trackPushOpened chooses the tracker call by whether a detail is given. It logs an
 * error and skips tracking when there is no token.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;

public final class PushOpenTracker {

    private final PusherTracker tracker;
    private final PusherSession session;

    public PushOpenTracker(PusherTracker tracker, PusherSession session) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(session, "session");
        this.tracker = tracker;
        this.session = session;
    }

    public final void trackAppOpen() {
        tracker.trackLogout();
    }

    public final void trackPushOpened(String pushId, String detail) {
        String token = session.getToken();
        // The token is read on each call, so a session obtained later is picked up; with no token,
        // no tracker call is made.
        if (token == null) {
            timber.log.Timber.e("Unable to track push opening without token!");
            return;
        }

        // With a detail, trackRegistration receives token, pushId and detail; without one,
        // trackLogin receives token and pushId.
        if (detail != null) {
            tracker.trackRegistration(token, pushId, detail);
            return;
        } else {
            tracker.trackLogin(token, pushId);
        }
    }

    // Default-argument bridge: bit 2 of the mask means the detail argument was omitted.
    public static void trackPushOpenedDefault(PushOpenTracker pushOpenTracker, String pushId, String detail, int mask, Object marker) {
        // Example: mask 3 includes the value 2, so detail becomes null and trackLogin is called;
        // mask 1 keeps the given detail. The marker argument is unused.
        if ((mask & 2) != 0) {
            detail = null;
        }
        pushOpenTracker.trackPushOpened(pushId, detail);
    }

}
