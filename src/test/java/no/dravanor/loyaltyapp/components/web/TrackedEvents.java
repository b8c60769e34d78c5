/*
 * Reads the tracker's SQLite table directly from the app's database file, read-only, and turns
 * matching rows into short strings for assertions.
 */
package no.dravanor.loyaltyapp.components.web;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.DbSchema;

/** The events App's tracker (DmpTracker) stored for upload, oldest first. */
public final class TrackedEvents {

    private TrackedEvents() {
    }

    /** The stored events whose type starts so, as "type {key=value}" with the properties asked for that it carries. */
    public static List<String> of(String typePrefix, String... keys) {
        List<String> events = new ArrayList<>();
        File file = ShellTesting.app().getDatabasePath(DbSchema.getDatabaseName());
        // Before the tracker has stored anything, the file may not exist; an empty list is
        // returned instead, because opening a missing file read-only fails.
        if (!file.exists()) return events;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT type, properties FROM " + DbSchema.getTableName() + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                if (!cursor.getString(0).startsWith(typePrefix)) continue;
                JsonObject properties = JsonParser.parseString(cursor.getString(1)).getAsJsonObject();
                // setEmptyValue makes an event with none of the asked keys show as the bare type.
                // With key page and a row carrying page 2, the result is "welcome_pages:close
                // {page=2}".
                StringJoiner shown = new StringJoiner(", ", " {", "}").setEmptyValue("");
                for (String key : keys) {
                    // Keys the row lacks are skipped; getAsString needs a primitive value.
                    if (properties.has(key)) shown.add(key + "=" + properties.get(key).getAsString());
                }
                events.add(cursor.getString(0) + shown);
            }
        } finally {
            db.close();
        }
        return events;
    }
}
