package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;

/**
 * Sends push events to the DMP tracker. The members are named as PusherTracker declares them; what each one records
 * follows its callers: PushOpenTracker reports an app opened from a push through trackLogout() and a push opened
 * (token, message id and, when the push carried it, its data) through trackLogin()/trackRegistration();
 * PusherManager reports the member's token through trackSessionChange() and its removal at log-out through
 * trackTokenRemoved().
 */
public final class PusherTrackerImpl implements PusherTracker {

    static final String PUSH_OPENED = "push:opened";
    static final String APP_OPENED_FROM_PUSH = "push:app_opened";
    static final String TOKEN_UPDATED = "push:token_updated";
    static final String TOKEN_REMOVED = "push:token_removed";

    private final Tracker tracker;

    public PusherTrackerImpl(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackLogin(String token, String messageId) {
        tracker.trackEvent(PUSH_OPENED, new EventProperties().putString("token", token).putString("message_id", messageId));
    }

    @Override
    public void trackLogout() {
        tracker.trackEventWithoutProperties(APP_OPENED_FROM_PUSH);
    }

    @Override
    public void trackRegistration(String token, String messageId, String pushData) {
        tracker.trackEvent(PUSH_OPENED, new EventProperties().putString("token", token).putString("message_id", messageId)
                .putString("push_data", pushData));
    }

    @Override
    public void trackSessionChange(int memberId, String token) {
        tracker.trackEvent(TOKEN_UPDATED, new EventProperties().putInt("member_id", memberId).putString("token", token));
    }

    @Override
    public void trackTokenRemoved(String token) {
        tracker.trackEvent(TOKEN_REMOVED, new EventProperties().putString("token", token));
    }
}
