package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.phone.MsisdnParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 log in keeps the session, J21 shows its member id as the card number, J6 log out clears it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class IdentityManagerTest {

    @Test
    public void phoneSessionIsKeptAsTheCardNumberAndClearedOnLogOut() {
        CountryRepository parser = MsisdnParser.createDefault();
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(), parser);
        assertFalse(identity.isLoggedIn());
        assertNull(identity.getCardNumber());

        identity.saveMobileCredentials(parser.getByLanguageCode("4791234567"), "refresh", "access", 1234, 5);

        assertTrue(identity.isLoggedIn());
        assertEquals("access", identity.getUserId());
        assertEquals("1234", identity.getCardNumber());
        assertEquals("4791234567", identity.getLoginCredentials().getMsisdn());

        identity.clear();
        assertFalse(identity.isLoggedIn());
        assertNull(identity.getCardNumber());
    }
}
