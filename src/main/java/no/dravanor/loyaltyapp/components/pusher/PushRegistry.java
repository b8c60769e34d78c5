package no.dravanor.loyaltyapp.components.pusher;

import h.b.b;
import h.b.w;

public interface PushRegistry {

    w<String> getPushToken();

    b registerPush();
}
