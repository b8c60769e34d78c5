package no.dravanor.loyaltyapp.components.identity.login;

import j.d0.d.g_2;

/**
 * Holds the e-mail of the test account and checks whether
 * a given e-mail matches it.
 */
public final class TestAccounts {

    private final static String testEmail = "mobile+android@testaccounts.example";

    public static final TestAccountMatcher matcher = new TestAccountMatcher(null);

    public static final String getTestEmail() {
        return testEmail;
    }

    public static final class TestAccountMatcher {

        private TestAccountMatcher() { }

        public TestAccountMatcher(g_2 marker) {
            this();
        }

        public final boolean isTestEmail(String email) {
            j.d0.d.l_2.f(email, "email");
            return email.equals(getTestEmail());
        }
    }
}
