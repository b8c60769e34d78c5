/*
 * Converts between Event objects and rows of the events table. Reading goes column by column
 * through readers that the constructor registers under their column names. Writing builds
 * ContentValues directly: it formats the date with the schema format and turns the properties map
 * into JSON through PropertiesMarshaller.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesMarshaller;
import no.dravanor.loyaltyapp.components.dmp.tracker.store.CursorAdapter;
import no.dravanor.loyaltyapp.components.dmp.tracker.store.CursorReader;

public final class EventMarshaller extends CursorAdapter<Event> {
    private final PropertiesMarshaller propertiesMarshaller;

    public EventMarshaller(PropertiesMarshaller propertiesMarshaller) {
        this.propertiesMarshaller = propertiesMarshaller;
        DbSchema.Companion schema = DbSchema.Companion;
        // All four readers must be registered here: readColumn returns null for a column with no
        // reader, and read would then build an Event with that field null.
        this.putAdapter(schema.getIdColumn(), new IdReader());
        this.putAdapter(schema.getCreatedAtColumn(), new CreatedAtReader());
        // An anonymous reader, so it can reach this instance's propertiesMarshaller; it reads the
        // stored JSON text and passes it to fromJson.
        this.putAdapter(schema.getPropertiesColumn(), new CursorReader<HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> read(Cursor cursor) {
                PropertiesMarshaller marshaller = EventMarshaller.this.propertiesMarshaller;
                String json = cursor.getString(cursor.getColumnIndex(DbSchema.Companion.getPropertiesColumn()));
                return marshaller.fromJson(json);
            }
        });
        this.putAdapter(schema.getTypeColumn(), new TypeReader());
    }

    @Override
    public Event read(Cursor cursor) throws Exception {
        DbSchema.Companion schema = DbSchema.Companion;
        // Casts each column value to its Event field type; the id comes back as a Long from
        // IdReader.
        return new Event((HashMap) this.readColumn(schema.getPropertiesColumn(), cursor),
                (Date) this.readColumn(schema.getCreatedAtColumn(), cursor),
                (String) this.readColumn(schema.getTypeColumn(), cursor),
                (Long) this.readColumn(schema.getIdColumn(), cursor));
    }

    public ContentValues toContentValues(Event value) {
        ContentValues cv = new ContentValues();
        // The id is left out when null so the database assigns one.
        if (value.getId() != null) {
            cv.put(DbSchema.Companion.getIdColumn(), value.getId());
        }

        DbSchema.Companion schema = DbSchema.Companion;
        // The format keeps only whole seconds and the zone offset, so any milliseconds in
        // createdAt are dropped on the way into the row.
        cv.put(schema.getCreatedAtColumn(), schema.getDateFormat().format(value.getCreatedAt()));
        cv.put(schema.getTypeColumn(), value.getType());
        cv.put(schema.getPropertiesColumn(), this.propertiesMarshaller.toJson(value.getProperties()));
        return cv;
    }
}
