/*
 * Reads the created-at text from the cursor's current row and parses it into a Date with the
 * shared schema format, throwing ParseException when the text does not match that pattern.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.database.Cursor;

import java.text.ParseException;
import java.util.Date;

import no.dravanor.loyaltyapp.components.dmp.tracker.store.CursorReader;

public final class CreatedAtReader implements CursorReader<Date> {
    CreatedAtReader() {
    }

    @Override
    public Date read(Cursor cursor) throws ParseException {
        DbSchema.Companion schema = DbSchema.Companion;
        return schema.getDateFormat().parse(cursor.getString(cursor.getColumnIndex(schema.getCreatedAtColumn())));
    }
}
