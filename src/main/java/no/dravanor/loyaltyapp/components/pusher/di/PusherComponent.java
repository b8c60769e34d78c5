/*
 * Injection surface for the push feature: it exposes a PusherManager and injects members into
 * NotificationService and PushHandlingActivity.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;

public interface PusherComponent {
    PusherManager getTracker();

    void injectService(NotificationService service);

    void inject(PushHandlingActivity pushHandlingActivity);
}
