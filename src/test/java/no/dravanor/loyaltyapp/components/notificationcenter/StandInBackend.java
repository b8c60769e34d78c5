package no.dravanor.loyaltyapp.components.notificationcenter;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.rules.ExternalResource;

/** The stand-in backend, started for each test on a free port (IdentityTestApp.backend: the offers tests' test application points at it). */
public final class StandInBackend extends ExternalResource {

    @Override
    protected void before() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @Override
    protected void after() {
        IdentityTestApp.backend.stop();
    }
}
