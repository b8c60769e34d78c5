/*
 * Reads the id column of the cursor's current row and boxes the primitive long from getLong into a
 * Long.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.store.CursorReader;

public final class IdReader implements CursorReader<Long> {
    IdReader() {
    }

    @Override
    public Long read(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(DbSchema.Companion.getIdColumn()));
    }
}
