/*
 * Closed set of states for a language selector: Hidden, or Visible with the list of countries
 * offered as languages. Because the constructor is private, only the nested classes can extend it,
 * so callers can branch on the two with instanceof.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.List;
import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.phone.Country;

public abstract class LanguageVisibility {

    private LanguageVisibility() {
    }

    public static final class Hidden extends LanguageVisibility {
        /**
         * Hidden is a singleton that does not override equals, so it compares by identity with
         * INSTANCE.
         */
        public static final LanguageVisibility.Hidden INSTANCE = new LanguageVisibility.Hidden();

        private Hidden() {
            super();
        }
    }

    public static final class Visible extends LanguageVisibility {
        private List<Country> availableLanguages;

        public final List<Country> getAvailableLanguages() {
            return availableLanguages;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LanguageVisibility.Visible)) {
                return false;
            }
            LanguageVisibility.Visible other = (LanguageVisibility.Visible) o;
            // Two Visible values are equal when their language lists are equal element by element,
            // as defined by List.equals.
            return Objects.equals(availableLanguages, other.availableLanguages);
        }

        @Override
        public int hashCode() {
            return availableLanguages.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(availableLanguages=" + availableLanguages + ")";
        }

        protected Visible() {
            super();
        }

        public Visible(List<Country> availableLanguages) {
            super();
            // Keeps the caller's list reference without copying it.
            this.availableLanguages = availableLanguages;
        }
    }
}
