/*
 * Contract for turning the cursor's current row into a single value; read may fail with any
 * checked exception.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.store;

import android.database.Cursor;

public interface CursorReader<T> {
    T read(Cursor cursor) throws Exception;
}
