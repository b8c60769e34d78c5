/*
 * Returns the type column of the cursor's current row as text, looking up the column index by name
 * on each call.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.store.CursorReader;

public final class TypeReader implements CursorReader<String> {
    TypeReader() {
    }

    @Override
    public String read(Cursor cursor) {
        String type = cursor.getString(cursor.getColumnIndex(DbSchema.Companion.getTypeColumn()));
        return type;
    }
}
