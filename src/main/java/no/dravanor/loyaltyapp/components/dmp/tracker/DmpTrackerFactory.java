/*
 * A Dagger factory that builds a new DmpTracker from five providers each time get is called. The
 * constructor takes its providers in the same order as DmpTracker's constructor: context, DAO,
 * properties store, uid store, then system info parameters. Because each get returns a separate
 * tracker with its own flush subject and debounce subscription, callers that want flush calls
 * merged must share one instance.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDao;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.SystemInfoParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore;

public final class DmpTrackerFactory implements Factory<DmpTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventDao> eventManagerProvider;
    private final Provider<PropertiesStore> propertiesManagerProvider;
    private final Provider<UidStore> identityManagerProvider;
    /**
     * Supplies the SystemInfoParams that DmpTracker's null check reports as "deviceManager".
     */
    private final Provider<SystemInfoParams> deviceManagerProvider;


    public DmpTrackerFactory(Provider<Context> contextProvider, Provider<EventDao> eventManagerProvider, Provider<PropertiesStore> propertiesManagerProvider,
                             Provider<UidStore> identityManagerProvider1, Provider<SystemInfoParams> deviceManagerProvider) {
        this.contextProvider = contextProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.propertiesManagerProvider = propertiesManagerProvider;
        this.identityManagerProvider = identityManagerProvider1;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    /**
     * Static entry point that wraps the five providers in a new factory.
     */
    public static Factory<DmpTracker> create(Provider<Context> contextProvider2, Provider<EventDao> eventManagerProvider2, Provider<PropertiesStore> propertiesManagerProvider2,
                                       Provider<UidStore> identityManagerProvider2, Provider<SystemInfoParams> deviceManagerProvider2) {
        return new DmpTrackerFactory(contextProvider2, eventManagerProvider2, propertiesManagerProvider2,identityManagerProvider2, deviceManagerProvider2);

    }

    @Override
    public DmpTracker get() {
        // Pulls one value from each provider per call and constructs a fresh tracker, whose
        // constructor subscribes its debounced flush stream right away.
        return new DmpTracker(this.contextProvider.get(),
                this.eventManagerProvider.get(), this.propertiesManagerProvider.get(),
                this.identityManagerProvider.get(), this.deviceManagerProvider.get());

    }
}
