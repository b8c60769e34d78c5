package no.dravanor.loyaltyapp.components.notificationcenter;

import loyaltybackend.StubBackend;
import org.junit.rules.ExternalResource;

/** The stand-in backend, started for each test on a free port (the test application's configurations point at it). */
public final class StandInBackend extends ExternalResource {

    @Override
    protected void before() {
        NotificationTestApp.backend = StubBackend.start(0);
    }

    @Override
    protected void after() {
        NotificationTestApp.backend.stop();
    }
}
