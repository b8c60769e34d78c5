package no.dravanor.loyaltyapp.components.rewards.shop;

import g.b.b;

public enum DelayedEmitterFactory implements b<DelayedEmitter> {
    INSTANCE;

    public static b<DelayedEmitter> create() {
        return INSTANCE;
    }

    @Override
    public DelayedEmitter get() {
        return new DelayedEmitter();
    }
}
