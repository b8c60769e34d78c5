/*
 * Contract for saving a custom profile field, plus the event types CustomFieldsSaver posts to
 * report each outcome.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface CustomFieldsView {
    void saveFields(String fieldId, List<SelectionEntry> values);

    /**
     * Posted after a successful save. key is the field name passed to saveFields, and values is
     * the entry list as given.
     */
    class FieldsSavedEvent {
        public final String key;
        public final List<SelectionEntry> values;

        public FieldsSavedEvent(String key, List<SelectionEntry> values) {
            this.key = key;
            this.values = values;
        }
    }

    class TokenExpiredEvent {

    }

    class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(Throwable throwable) {
            this.error = throwable;
        }
    }

    class BadRequestEvent {

    }
}
