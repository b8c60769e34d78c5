/*
 * A Dagger members injector that fills the two public dependency fields of a DmpService from its
 * providers. DmpService reaches it through the component's inject call in onCreate.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventSender;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDao;

public final class DmpServiceMembersInjector implements MembersInjector<DmpService> {
    private final Provider<EventSender> apiManagerProvider;
    private final Provider<EventDao> dataManagerProvider;

    public DmpServiceMembersInjector(Provider<EventSender> apiManagerProvider2, Provider<EventDao> dataManagerProvider2) {
        this.apiManagerProvider = apiManagerProvider2;
        this.dataManagerProvider = dataManagerProvider2;
    }

    /**
     * Static factory used to wire the injector with both providers.
     */
    public static MembersInjector<DmpService> create(Provider<EventSender> apiManagerProvider2, Provider<EventDao> dataManagerProvider2) {
        return new DmpServiceMembersInjector(apiManagerProvider2, dataManagerProvider2);
    }

    @Override
    public void injectMembers(DmpService instance) {
        // A null service throws NullPointerException with a message, and neither field is touched.
        if (instance != null) {
            // Each provider's get is called once per injected service.
            instance.apiManager = this.apiManagerProvider.get();
            instance.dataManager = this.dataManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
