/*
 * A process-wide holder that builds the pusher component the first time it is requested and
 * returns that same component afterwards.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

public final class PusherComponentProvider {
    public static final PusherComponentProvider INSTANCE = new PusherComponentProvider();
    private static PusherComponent component;

    private PusherComponentProvider() {
    }

    /**
     * Only the first call's context goes into the PusherModule; later calls ignore their context
     * argument.
     */
    public final PusherComponent getComponent(Context context) {
        if (component == null) {
            PusherComponent pusherComponent = DaggerPusherComponent.builder()
                    .setPusherModule(new PusherModule(context))
                    .build();
            component = pusherComponent;
        }
        return component;
    }
}
