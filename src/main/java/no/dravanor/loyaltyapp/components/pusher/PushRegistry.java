/*
 * Contract for fetching the push token and registering for push.
 */
package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PushRegistry {

    Single<String> getPushToken();

    Completable registerPush();
}
