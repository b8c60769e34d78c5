/*
 * Stores, lists and deletes events in the events table through one writable database that is
 * opened at construction. EventMarshaller converts between rows and events in both directions. The
 * async methods wrap the synchronous work in Observable.fromCallable, so nothing touches the
 * database until subscription, and each new subscription repeats the work on whatever scheduler
 * the caller picks.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class EventDao {
    private final SQLiteDatabase database;
    private final EventMarshaller marshaller;

    public EventDao(DbHelper dbHelper, EventMarshaller marshaller) {
        // Opening here may run DbHelper.onCreate or onUpgrade on first access.
        database = dbHelper.getWritableDatabase();
        this.marshaller = marshaller;
    }

    /**
     * Emits one list holding every row, each read through the marshaller; an empty table yields an
     * empty list.
     */
    public final rx.Observable<List<Event>> getAll() {
        rx.Observable single = rx.Observable.fromCallable(() -> {
            return readEvents(queryEvents());
        });

        return single;
    }

    /**
     * Inserts inside a transaction and returns a new Event carrying the row id from
     * SQLiteDatabase.insert, which is -1 when the insert fails. toContentValues adds the id only
     * when it is present, so an event that already has an id replaces the row holding that id.
     */
    public final Event insert(Event event) {
        database.beginTransaction();
        long id = database.insert(DbSchema.Companion.getTableName(), null, marshaller.toContentValues(event));
        database.setTransactionSuccessful();
        database.endTransaction();
        return new Event(event.getProperties(), event.getCreatedAt(), event.getType(), id);
    }

    public final rx.Observable<Event> insertAsync(Event event) {
        rx.Observable single = rx.Observable.fromCallable(() -> {
            return insert(event);
        });

        return single;
    }

    public final rx.Observable<Integer> deleteAsync(List<Event> events) {
        rx.Observable single = rx.Observable.fromCallable(() -> {
            return deleteEvents(events);
        });

        return single;
    }

    private int deleteEvents(List<Event> events) {
        this.database.beginTransaction();
        SQLiteDatabase db = this.database;
        DbSchema.Companion schema = DbSchema.Companion;
        String sql = "DELETE FROM " + schema.getTableName() + " WHERE " + schema.getIdColumn() + " IN (" + this.joinIds(events) + ")";

        int deletedCount = db.rawQuery(sql, null).getCount();
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        return deletedCount;
    }

    // Comma separated ids of the given events.
    private String joinIds(List<Event> events) {
        StringBuilder builder = new StringBuilder();
        int index = 0;

        // A separator follows every id except the last. For ids 3, 7 and 9 the result is "3, 7,
        // 9". An empty list gives an empty string, and a null id is appended as the text null.
        for (int size = events.size(); index < size; ++index) {
            builder.append(events.get(index).getId());
            if (index < events.size() - 1) {
                builder.append(", ");
            }
        }

        String joined = builder.toString();
        return joined;
    }

    private Cursor queryEvents() {
        // Queries every column of every row, with no filter, grouping, ordering or limit.
        Cursor cursor = database.query(false, DbSchema.Companion.getTableName(), null, null, null, null, null, null, null);
        return cursor;
    }

    private List<Event> readEvents(Cursor cursor) throws Exception {
        List<Event> events = new ArrayList<>();

        // A fresh cursor sits before the first row, so moveToNext visits each row once. An
        // exception from any column reader ends the whole read.
        while (cursor.moveToNext()) {
            events.add(marshaller.read(cursor));
        }

        return events;
    }
}
