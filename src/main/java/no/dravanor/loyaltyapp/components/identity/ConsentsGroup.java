/*
 * Closed set of consent states: Unset, NoKeys, or KeysList carrying a list of consent keys.
 * Because the constructor is private, only the nested classes can extend it, so callers can branch
 * on these three with instanceof.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.List;
import java.util.Objects;

public abstract class ConsentsGroup {

    private ConsentsGroup() {
    }

    public static final class Unset extends ConsentsGroup {
        /**
         * Unset and NoKeys are singletons that do not override equals, so they compare by identity
         * with INSTANCE.
         */
        public static final ConsentsGroup.Unset INSTANCE = new ConsentsGroup.Unset();

        private Unset() {
            super();
        }
    }

    public static final class NoKeys extends ConsentsGroup {
        public static final ConsentsGroup.NoKeys INSTANCE = new ConsentsGroup.NoKeys();

        private NoKeys() {
            super();
        }
    }

    public static final class KeysList extends ConsentsGroup {
        private List<String> keys;

        public final List<String> getKeys() {
            return keys;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConsentsGroup.KeysList)) {
                return false;
            }
            ConsentsGroup.KeysList other = (ConsentsGroup.KeysList) o;
            // Two KeysList values are equal when their key lists are equal element by element, as
            // defined by List.equals.
            return Objects.equals(keys, other.keys);
        }

        @Override
        public int hashCode() {
            return keys.hashCode();
        }

        @Override
        public String toString() {
            return "KeysList(keys=" + keys + ")";
        }

        protected KeysList() {
            super();
        }
    }
}
