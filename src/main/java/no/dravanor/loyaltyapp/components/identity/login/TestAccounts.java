/*
 * Holds one fixed test account e-mail and a shared matcher that checks whether an address equals
 * it exactly, including case.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

        /**
         * Public constructor that ignores its marker argument and delegates to the private one.
         * The shared matcher is created with null.
         */
        public TestAccountMatcher(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isTestEmail(String email) {
            // A null e-mail is rejected with an exception before the comparison runs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
            return email.equals(getTestEmail());
        }
    }
}
