/*
 * Starts a terms load; results arrive as TermsLoaded with the HTML, or TermsFailure with the
 * cause, posted on an EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

public interface TermsContract {

    void load();

    class TermsLoaded {
        public String terms;

        public TermsLoaded(String terms) {
            this.terms = terms;
        }
    }

    class TermsFailure {
        public Throwable error;

        public TermsFailure(Throwable error) {
            this.error = error;
        }
    }
}
