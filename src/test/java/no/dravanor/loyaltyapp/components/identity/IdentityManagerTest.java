/*
 * Checks IdentityManager on its own, without any screen. With the default MSISDN parser it starts
 * logged out, saveMobileCredentials stores a phone session that can be read back, and clear
 * removes it. The card number read back is the member id passed on save, as a string. One backend
 * serves the class, and process state is forgotten after each test so the saved session does not
 * carry into the next test.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.phone.MsisdnParser;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** log in keeps the session, shows its member id as the card number, log out clears it. */
@RunWith(RobolectricTestRunner.class)
public class IdentityManagerTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void phoneSessionIsKeptAsTheCardNumberAndClearedOnLogOut() {
        CountryRepository parser = MsisdnParser.createDefault();
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(), parser);
        assertFalse(identity.isLoggedIn());
        assertNull(identity.getCardNumber());

        // Saves a session for the number the repository parses; the fourth argument, 1234, is what
        // getCardNumber later returns as "1234", and "access" is returned by getAccessToken.
        identity.saveMobileCredentials(parser.getByLanguageCode("4791234567"), "refresh", "access", 1234, 5);

        assertTrue(identity.isLoggedIn());
        assertEquals("access", identity.getAccessToken());
        assertEquals("1234", identity.getCardNumber());
        assertEquals("4791234567", identity.getLoginCredentials().getMsisdn());

        // After clear, isLoggedIn and getCardNumber return the same logged-out values checked
        // before the save.
        identity.clear();
        assertFalse(identity.isLoggedIn());
        assertNull(identity.getCardNumber());
    }
}
