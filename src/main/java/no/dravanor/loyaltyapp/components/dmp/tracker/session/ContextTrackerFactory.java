/*
 * Dagger factory that builds a new SystemInformation from the Context its provider gives on each
 * get() call. Nothing is cached, so every call yields a fresh instance.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextTrackerFactory implements Factory<SystemInformation> {
    private final Provider<Context> contextProvider;

    public ContextTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<SystemInformation> create(Provider<Context> contextProvider) {
        return new ContextTrackerFactory(contextProvider);
    }

    @Override
    public SystemInformation get() {
        // The Context is resolved at call time, not at construction.
        return new SystemInformation(this.contextProvider.get());
    }
}
