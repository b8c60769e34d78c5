/*
 * A Dagger factory held in one enum constant; every get() builds a new, unshared DelayedEmitter.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import dagger.internal.Factory;

public enum DelayedEmitterFactory implements Factory<DelayedEmitter> {
    INSTANCE;

    public static Factory<DelayedEmitter> create() {
        return INSTANCE;
    }

    @Override
    public DelayedEmitter get() {
        return new DelayedEmitter();
    }
}
