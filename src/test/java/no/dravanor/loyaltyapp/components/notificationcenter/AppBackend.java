package no.dravanor.loyaltyapp.components.notificationcenter;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import org.junit.rules.ExternalResource;

/**
 * The stand-in backend for a test class (a class rule: App's settings must point at it before App starts); each test's
 * App starts the parts afresh, as a new process would.
 */
public final class AppBackend extends ExternalResource {
    /**
     * Static so tests reach it as AppBackend.backend. It is set in before and read after.
     */
    public static StubBackend backend;

    @Override
    protected void before() {
        // Used as a class rule, so this runs once before any test of the class, ahead of App's
        // start.
        backend = ShellTesting.startBackend(null);
    }

    @Override
    protected void after() {
        ShellTesting.stopBackend(backend);
    }
}
