/*
 * Dagger factory that wraps a SystemInformation from its provider in a new SystemInfoParams. Each
 * get() call asks the provider again and builds a new SystemInfoParams, so whether the
 * SystemInformation is shared depends on how that provider is scoped.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<SystemInfoParams> {
    private final Provider<SystemInformation> systemInformationProvider;

    public EventTrackerFactory(Provider<SystemInformation> systemInformationProvider) {
        this.systemInformationProvider = systemInformationProvider;
    }

    public static Factory<SystemInfoParams> create(Provider<SystemInformation> systemInformationProvider) {
        return new EventTrackerFactory(systemInformationProvider);
    }

    @Override
    public SystemInfoParams get() {
        return new SystemInfoParams(this.systemInformationProvider.get());
    }
}
