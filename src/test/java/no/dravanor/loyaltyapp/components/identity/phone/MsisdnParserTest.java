/*
 * Checks that the default CountryRepository from MsisdnParser splits full numbers into calling
 * code and national part, and returns null for input that fits no format.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** a phone number typed at log-in or registration is read against the club's country formats. */
@RunWith(RobolectricTestRunner.class)
public class MsisdnParserTest {

    private final CountryRepository parser = MsisdnParser.createDefault();

    @Test
    public void readsANumberWithItsCountryCodeAndRefusesOneThatFitsNoFormat() {
        // The returned credentials hold the calling code in getUsername and the national number in
        // getPassword, e.g. 4791234567 gives 47 and 91234567, while getMsisdn keeps all the
        // digits.
        LoginCredentials norwegian = parser.getByLanguageCode("4791234567");
        assertEquals("47", norwegian.getUsername());
        assertEquals("91234567", norwegian.getPassword());
        assertEquals("4791234567", norwegian.getMsisdn());

        LoginCredentials swedish = parser.getByLanguageCode("46701234567");
        assertEquals("46", swedish.getUsername());

        // Too few digits for any format give null, not an exception.
        assertNull(parser.getByLanguageCode("4712"));
    }

    @Test
    public void alternativeNumberTakesTheCountryAskedForAndRefusesALeadingPlus() {
        // getByLocale takes the national number plus the calling code to use; a leading "+" in the
        // number gives null.
        assertEquals("47", parser.getByLocale("91234567", "47").getUsername());
        assertNull(parser.getByLocale("+4791234567", "47"));
    }
}
