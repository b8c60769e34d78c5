/*
 * Kinds of login identifier; Companion.parse turns a name into a constant.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import kotlin.jvm.internal.Intrinsics;

public enum IdentifierType {

    MSISDN, EMAIL;

    public final static Parser Companion = new Parser();

    public static final class Parser {

        private Parser() {
        }

        public final IdentifierType parse(String enumString) {
            // A null name is rejected first; any name that valueOf does not match, such as
            // "phone", falls back to MSISDN.
            Intrinsics.checkNotNullParameter(enumString, "enumString");
            try {
                return IdentifierType.valueOf(enumString);
            } catch (Exception unused) {
                return IdentifierType.MSISDN;
            }
        }
    }
}
