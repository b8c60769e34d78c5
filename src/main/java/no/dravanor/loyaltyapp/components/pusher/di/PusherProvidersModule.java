/*
 * A stateless module whose methods build push objects from the inputs they are given. Each call of
 * the registry, session, tracker and manager methods creates a new object; provideSettings instead
 * returns the link processor held by the config. Caching is left to the component's DoubleCheck
 * wrappers.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;
import android.content.SharedPreferences;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.pusher.PushRegistry;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;
import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;
import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;
import no.dravanor.loyaltyapp.components.pusher.tracking.PusherTrackerImpl;
import no.dravanor.loyaltyapp.components.pusher.registry.PushRegistryImpl;
import app.deeplink.matcher.LinkProcessor;

public final class PusherProvidersModule {
    public final PushRegistry provideInstanceIdProvider() {
        return new PushRegistryImpl();
    }

    public final LinkProcessor provideSettings(PusherConfig config) {
        // Returns whatever LinkProcessor the config holds; nothing is created here.
        return config.getLinkProcessor();
    }

    public final PusherSession provideSession(Context context, PusherConfig config) {
        // MODE_PRIVATE restricts the preferences file to this app, and every call opens the same
        // file named "pusher".
        SharedPreferences preferences = context.getSharedPreferences("pusher", Context.MODE_PRIVATE);
        // The session is given the preferences and the Firebase project slug read from the config.
        return new PusherSession(preferences, config.getFirebaseProjectSlug());
    }

    public final PusherTracker provideTracker(Tracker tracker) {
        return new PusherTrackerImpl(tracker);
    }

    public final PusherManager provideManager(PusherSession session, PusherTracker tracker, PushRegistry instanceIdProvider, TokenUpdater tokenUpdateInteractor) {
        return new PusherManager(session, tracker, instanceIdProvider, tokenUpdateInteractor);
    }
}
