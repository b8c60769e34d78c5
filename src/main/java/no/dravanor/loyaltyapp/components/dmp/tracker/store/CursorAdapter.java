/*
 * Base class for reading a whole object from a cursor row by dispatching to per-column readers,
 * which are stored in a map keyed by column name. Subclasses register readers with putAdapter,
 * usually in their constructor, and then combine readColumn results in read.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.store;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public abstract class CursorAdapter<T> implements CursorReader<T> {
    /**
     * Registering a second reader under the same column name replaces the first one.
     */
    private final Map<String, CursorReader<?>> adapters = new HashMap<>();

    protected CursorAdapter() {
    }

    @SuppressWarnings("unchecked")
    protected final <CT> CT readColumn(String columnName, Cursor cursor) throws Exception {
        CursorReader reader = adapters.get(columnName);
        // A column with no reader yields null. The unchecked cast is only checked where the caller
        // assigns or casts the result.
        return reader == null ? null : (CT) reader.read(cursor);
    }

    protected final void putAdapter(String columnName, CursorReader<?> adapter) {
        adapters.put(columnName, adapter);
    }
}
