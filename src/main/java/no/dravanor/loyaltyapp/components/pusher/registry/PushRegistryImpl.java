package no.dravanor.loyaltyapp.components.pusher.registry;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Completable;
import io.reactivex.Single;

import no.dravanor.loyaltyapp.components.pusher.PushRegistry;

/**
 * The device's registration with Firebase Messaging: its current push token, and registering the device afresh (the
 * token is deleted, so a new one is issued to the messaging service).
 */
public final class PushRegistryImpl implements PushRegistry {

    @Override
    public Single<String> getPushToken() {
        return Single.create(emitter -> FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A successful task without a token counts as a failure.
            if (task.isSuccessful() && task.getResult() != null) {
                emitter.onSuccess(task.getResult());
            } else {
                // The task may fail without an exception; the subscriber still gets an error.
                emitter.tryOnError(task.getException() != null ? task.getException() : new IllegalStateException("No push token"));
            }
        }));
    }

    @Override
    public Completable registerPush() {
        // Completes once the old token is deleted; the new one has to be fetched through
        // getPushToken.
        return Completable.create(emitter -> FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.tryOnError(task.getException());
            }
        }));
    }
}
