/*
 * Opens the event database with the name and version taken from DbSchema, and creates the events
 * table the first time the database is opened.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, DbSchema.Companion.getDatabaseName(), null, DbSchema.Companion.getDatabaseVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DbSchema.Companion.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and then rebuilt empty through onCreate,
        // so stored events are lost when the version rises.
        db.execSQL(DbSchema.Companion.getDropTableSql());
        this.onCreate(db);
    }
}
